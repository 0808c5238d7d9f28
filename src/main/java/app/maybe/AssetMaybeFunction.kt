package app.maybe

import io.reactivex.MaybeSource

/** Maps each value to the maybe that [function] gives, whatever its [kind]: the kind only named the function's concrete class. */
class AssetMaybeFunction(@JvmField val function: Any, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, MaybeSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): MaybeSource<Any> = (function as (Any?) -> Any?).invoke(t) as MaybeSource<Any>
}
