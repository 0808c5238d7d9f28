package com.quavenor.deposit.dark.perform.promocode.input

import io.reactivex.functions.Function3

/**
 * The promocode input's state from whether a promocode may be entered, the method chosen and the
 * code typed: hidden while none may be, otherwise as [factory] makes it for the code.
 */
class PromocodeInputCombiner(private val factory: PromocodeInputFactory) : Function3<Any, Any, Any, PromocodeInputState> {
    override fun apply(available: Any, method: Any, input: Any): PromocodeInputState =
        if (available == true) factory(input as String) else PromocodeInputState.GONE
}
