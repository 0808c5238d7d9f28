package com.quavenor.deposit.dark.cashout.domain

import states.CombinedState

class BiFunctionAdapter(
    private val function: Function2<Any?, Any?, Any?>,
    private val kind: Int
) : io.reactivex.functions.BiFunction<Any, Any, Any> {

    override fun apply(param0: Any, param1: Any): Any {
        // Invokes the wrapped function and casts its result by kind
        return when (kind) {
                0 -> function.invoke(param0 as AmountBonusState, param1) as AmountBonusState
                1 -> function.invoke(param0, param1) as CombinedState
                else -> function.invoke(param0, param1) as List<*>
        }
    }
}
