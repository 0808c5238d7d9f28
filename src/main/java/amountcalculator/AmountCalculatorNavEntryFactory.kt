package amountcalculator

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.instrument.amounttools.AmountCalculatorFragment

/** Makes the entry that opens the calculator of a deal's amount. */
class AmountCalculatorNavEntryFactory {
    fun createEntry(): NavigatorEntry = AmountCalculatorFragment.navEntry()
}
