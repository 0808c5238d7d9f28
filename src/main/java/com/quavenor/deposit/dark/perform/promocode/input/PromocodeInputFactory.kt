package com.quavenor.deposit.dark.perform.promocode.input

import com.quavenor.promocode.data.ApplyButtonState

/** The promocode input's state for the code typed: the apply button can be pressed once there is a code. */
class PromocodeInputFactory : (String) -> PromocodeInputState {
    override fun invoke(input: String): PromocodeInputState = PromocodeInputState(
        hasInput = input.isNotEmpty(),
        applyButtonState = if (input.isNotEmpty()) ApplyButtonState.ENABLED else ApplyButtonState.DISABLED,
        input = input,
    )
}
