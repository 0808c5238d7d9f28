package filters

import io.reactivex.CompletableSource

/** Maps each value to the completable that [function] gives, whatever its [kind]: the kind only named the function's concrete class. */
class CompletableMapperAdapter(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, CompletableSource> {
    override fun apply(t: Any): CompletableSource = (function as (Any?) -> Any?).invoke(t) as CompletableSource
}
