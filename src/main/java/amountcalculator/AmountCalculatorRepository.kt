package amountcalculator

import com.quavenor.core.data.prefs.AmountCalculatorPrefs
import com.quavenor.core.microservices.configuration.response.Currency

/** The amounts the amount calculator starts from, as kept in [prefs]. */
class AmountCalculatorRepository(val prefs: AmountCalculatorPrefs) {

    /** The amount first shown for [currency]: the one last set for it, else its smallest deal amount. */
    fun getFirstAmount(currency: Currency): Double =
        prefs.getAmount(currency.name) ?: currency.minDealAmount
}
