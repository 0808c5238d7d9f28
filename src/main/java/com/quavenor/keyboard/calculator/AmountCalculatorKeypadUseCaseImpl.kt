package com.quavenor.keyboard.calculator

import amountcalculator.AmountCalculatorKeypadUseCase
import amountcalculator.CalculatorState
import com.quavenor.keyboard.calculator.models.KeyboardFocusedField
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitInputValidator
import com.quavenor.widgets_compose.keypad.data.KeypadItem
import com.quavenor.widgets_compose.keypad.data.KeypadNumber
import keypad.UnitEvent

/**
 * Types the keys into the focused field (the amount or the coefficient); with no field focused a
 * key changes nothing. A field holds up to 12 whole digits and at most [CalculatorState.minorUnits]
 * after the point; a key that would break that is dropped, and a digit typed on a lone "0"
 * replaces it.
 */
class AmountCalculatorKeypadUseCaseImpl : AmountCalculatorKeypadUseCase {

    override fun applyKeypadNumber(state: CalculatorState, key: KeypadNumber): CalculatorState = apply(state, key)

    override fun applyKeypadItem(state: CalculatorState, key: KeypadItem): CalculatorState = apply(state, key)

    private fun apply(state: CalculatorState, key: UnitEvent): CalculatorState {
        val fraction = if (state.minorUnits > 0) "(\\.\\d{0,${state.minorUnits}})?" else ""
        val validator = MinProfitInputValidator(Regex("\\d{0,12}$fraction"))
        fun type(old: String) = validator.validate(key, if (old == "0" && key is KeypadNumber) "" else old, 1)
        return when (state.focusedField) {
            KeyboardFocusedField.AMOUNT -> state.copy(amount = type(state.amount))
            KeyboardFocusedField.COEFFICIENT -> state.copy(coefficient = type(state.coefficient))
            KeyboardFocusedField.NONE -> state
        }
    }
}
