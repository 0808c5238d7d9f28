package com.quavenor.portfolio.swap.history

import io.reactivex.MaybeSource

/** Lets a function that returns a Maybe for each value be used with flatMapMaybe. */
class MaybeFunctionAdapter(private val function: (Any?) -> Any?) : io.reactivex.functions.Function<Any, MaybeSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): MaybeSource<Any> = function(value) as MaybeSource<Any>
}
