package promocentre

import io.reactivex.functions.BiFunction

/** Runs [combiner] as an Rx [BiFunction]; the caller names the result type. */
class FeaturesCombinerFunction<R>(private val combiner: (Any?, Any?) -> Any?) : BiFunction<Any?, Any?, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any?, second: Any?): R = combiner(first, second) as R
}
