package amountcalculator

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.keyboard.calculator.models.KeyboardFocusedField
import deals.DealLimitsSnapshot

/**
 * What the amount calculator shows: the [amount] and [coefficient] typed, the field the keypad
 * types into, the deal's [limits], the [exposure] of the deal, the selected [balance] and the
 * digits after the point of its currency ([minorUnits]).
 */
data class CalculatorState(
    val amount: String = "",
    val coefficient: String = "",
    val focusedField: KeyboardFocusedField = KeyboardFocusedField.NONE,
    val limits: DealLimitsSnapshot? = null,
    val exposure: Double? = null,
    val balance: BalanceData? = null,
    val minorUnits: Int = 2,
)
