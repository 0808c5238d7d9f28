package com.quavenor.option_pending_orders.settings.ui.min_profit

import com.quavenor.widgets_compose.keypad.data.KeypadItem
import com.quavenor.widgets_compose.keypad.data.KeypadNumber
import keypad.UnitEvent

/** Applies the keys pressed to the profit field, keeping only what [inputRegex] allows. */
class MinProfitInputValidator(private val inputRegex: Regex) {

    /**
     * The field's text after [key] is pressed on [oldValue]: a digit or the decimal point is added,
     * backspace takes the last [step] characters off. A result the field may not hold leaves
     * [oldValue] as it was.
     */
    fun validate(key: UnitEvent, oldValue: String, step: Int): String {
        val newValue = when (key) {
            is KeypadNumber -> oldValue + key.value
            KeypadItem.DOT -> "$oldValue."
            KeypadItem.BACKSPACE -> oldValue.dropLast(step)
            else -> oldValue
        }
        return if (inputRegex.matches(newValue)) newValue else oldValue
    }
}
