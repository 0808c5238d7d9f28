package com.quavenor.staking.transfer_money.domain.use_case.impl

import io.reactivex.functions.BiFunction

/** Lets a Kotlin function of two values serve as an Rx [BiFunction] (scan, zip, ...); [kind] tags the call site. */
class Function2BiFunctionAdapter(private val function: (Any?, Any?) -> Any?, @JvmField val kind: Int) :
    BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any = function(t1, t2) as Any
}
