package com.quavenor.promocode.data

import com.quavenor.core.LazyString

/**
 * What the deposit screen's promocode input shows: the typed code, its apply button, the message
 * under it and the promocodes offered. The first nine fields are the ones [copyWith] can replace,
 * in this order.
 */
data class PromocodeInputState(
    val hasError: Boolean = false,
    val infoMessage: LazyString? = null,
    val hasInput: Boolean = false,
    val isActive: Boolean = false,
    val applyButtonState: ApplyButtonState? = null,
    val items: List<*>? = null,
    val details: Any? = null,
    val appliedPromocode: String? = null,
    val input: String? = null,
    val isEnabled: Boolean = true,
    val areButtonsEnabled: Boolean = true,
    val isVisible: Boolean = true,
) {
    fun withApplyButtonState(applyButtonState: ApplyButtonState): PromocodeInputState =
        copy(applyButtonState = applyButtonState)

    companion object {
        /** The input as it opens: empty, with a disabled apply button. */
        @JvmField
        val INITIAL = PromocodeInputState(applyButtonState = ApplyButtonState.DISABLED)

        /** The input hidden, when no promocode can be entered. */
        @JvmField
        val GONE = PromocodeInputState(isEnabled = false, areButtonsEnabled = false, isVisible = false)

        /**
         * A copy of [state] in which field i (of the first nine, in declaration order) takes the
         * i-th value given when bit i of [mask] is set, and keeps its value otherwise.
         */
        @JvmStatic
        fun copyWith(
            state: PromocodeInputState,
            hasError: Boolean,
            infoMessage: LazyString?,
            hasInput: Boolean,
            isActive: Boolean,
            applyButtonState: ApplyButtonState?,
            items: List<*>?,
            details: Any?,
            appliedPromocode: String?,
            input: String?,
            mask: Int,
        ): PromocodeInputState {
            fun set(bit: Int) = mask and (1 shl bit) != 0
            return state.copy(
                hasError = if (set(0)) hasError else state.hasError,
                infoMessage = if (set(1)) infoMessage else state.infoMessage,
                hasInput = if (set(2)) hasInput else state.hasInput,
                isActive = if (set(3)) isActive else state.isActive,
                applyButtonState = if (set(4)) applyButtonState else state.applyButtonState,
                items = if (set(5)) items else state.items,
                details = if (set(6)) details else state.details,
                appliedPromocode = if (set(7)) appliedPromocode else state.appliedPromocode,
                input = if (set(8)) input else state.input,
            )
        }
    }
}
