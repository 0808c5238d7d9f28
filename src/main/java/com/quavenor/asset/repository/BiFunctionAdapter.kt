package com.quavenor.asset.repository

import io.reactivex.functions.BiFunction

/**
 * Runs a two-argument lambda as an Rx [BiFunction] (a `scan` accumulator, for instance); [kind]
 * only tells the call sites apart.
 */
class BiFunctionAdapter(private val function: (Any?, Any?) -> Any?, private val kind: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any = function(first, second)!!
}
