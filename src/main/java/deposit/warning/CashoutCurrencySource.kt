package deposit.warning

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import io.reactivex.Flowable

/** The currency chosen for the payment: the current one (null before any is chosen), and a stream of it. */
interface CashoutCurrencySource {
    val selectedCurrency: CurrencyBilling?
    fun getCurrencyBillingStream(): Flowable<CurrencyBilling>

    /** The same stream as [getCurrencyBillingStream]. */
    fun currencyStream(): Flowable<CurrencyBilling> = getCurrencyBillingStream()
}
