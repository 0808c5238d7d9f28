package amountcalculator

import com.quavenor.core.data.prefs.AmountCalculatorPrefs
import com.quavenor.core.microservices.configuration.response.Currency

/** The amounts the amount calculator starts from, as kept in [prefs]. */
class AmountCalculatorRepository(val prefs: AmountCalculatorPrefs) {

    /** The amount first shown for [currency]: the one last set for it, else its smallest deal amount. */
    fun getFirstAmount(currency: Currency): Double =
        prefs.getAmount(currency.name) ?: currency.minDealAmount

    private val amounts = io.reactivex.processors.BehaviorProcessor.createDefault(com.quavenor.core.data.prefs.TradingPrefs.amountValue)

    /** The amount of the next deal: the saved trading amount, then each one set with [setAmount]. */
    fun observeAmount(): io.reactivex.Flowable<Double> = amounts.onBackpressureLatest()

    /** Keeps [amount] as the one last set for [currency] and as the amount of the next deal. */
    fun setAmount(currency: Currency, amount: Double) {
        prefs.setAmount(currency.name, amount)
        amounts.onNext(amount)
    }

    /** Keeps [amount] as the amount of the next deal when no currency is known to keep it for. */
    fun setAmount(amount: Double) = amounts.onNext(amount)
}
