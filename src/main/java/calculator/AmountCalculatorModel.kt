package calculator

import amountcalculator.AmountCalculatorRepository
import com.quavenor.core.data.prefs.AmountCalculatorPrefs

/**
 * The amount calculator's model: the amounts kept on the device ([prefs]) and the amounts the
 * calculator starts from ([repository]). None of its members is read where it is built.
 */
class AmountCalculatorModel(
    val prefs: AmountCalculatorPrefs,
    val repository: AmountCalculatorRepository,
)
