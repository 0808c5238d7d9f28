package amountcalculator

import com.quavenor.widgets_compose.keypad.data.KeypadItem
import com.quavenor.widgets_compose.keypad.data.KeypadNumber

/** What a key does to the calculator: the state after the key is typed into the focused field. */
interface AmountCalculatorKeypadUseCase {
    fun applyKeypadNumber(state: CalculatorState, key: KeypadNumber): CalculatorState

    fun applyKeypadItem(state: CalculatorState, key: KeypadItem): CalculatorState
}
