package amountcalculator

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.risks.response.Exposure
import com.quavenor.keyboard.calculator.models.KeyboardFocusedField
import deals.DealLimitsSnapshot

/**
 * What the amount calculator shows: the [amount] and [coefficient] typed, the field the keypad
 * types into, the deal's [limits], the [exposure] of the deal, the selected [balance] and the
 * digits after the point of its currency ([minorUnits]); the state the numpad is put in
 * ([numpadState]) and the symbol of the balance's currency ([currencySymbol]).
 */
data class CalculatorState(
    val amount: String = "",
    val coefficient: String = "",
    val focusedField: KeyboardFocusedField = KeyboardFocusedField.NONE,
    val limits: DealLimitsSnapshot? = null,
    val exposure: Exposure? = null,
    val balance: BalanceData? = null,
    val minorUnits: Int = 2,
    val numpadState: Int = 0,
    val currencySymbol: String = "",
    /** What was loaded for the calculator; null until a load gives it and after a load fails. */
    val data: Any? = null,
)
