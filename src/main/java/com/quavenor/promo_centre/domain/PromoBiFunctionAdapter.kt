package com.quavenor.promo_centre.domain

import io.reactivex.functions.BiFunction

/**
 * Runs a two-argument lambda as an Rx [BiFunction] (the combiner of `combineLatest`, for
 * instance); [kind] only tells the call sites apart.
 */
class PromoBiFunctionAdapter(private val function: (Any?, Any?) -> Any?, private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = function(first, second)!!
}
