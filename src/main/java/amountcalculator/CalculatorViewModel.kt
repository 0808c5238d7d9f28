package amountcalculator

import androidx.compose.runtime.State
import keypad.UnitEvent

/** The amount calculator as its screen drives it: keys, the focus of its two fields, and its state. */
interface CalculatorViewModel {
    fun onKeyPressed(key: UnitEvent)

    fun onCoefficientFocused(isFocused: Boolean)

    fun onAmountFocused(isFocused: Boolean)

    fun clearFocus()

    fun getStateHolder(): State<CalculatorState>
}
