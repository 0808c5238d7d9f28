package zip

import io.reactivex.functions.BiFunction

/** Lets a two-argument Kotlin function serve as the combiner of an Rx zip; [kind] tags the call site. */
class ZipperAdapter<R>(@JvmField val target: (Any?, Any?) -> R, @JvmField val kind: Int) : BiFunction<Any, Any, R> {
    override fun apply(first: Any, second: Any): R = target(first, second)
}
