package depositwarning

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import io.reactivex.Flowable

/** The currency a deposit is made in: the current one, and a stream of it. */
interface CurrencyBillingSource {
    val currentBilling: CurrencyBilling
    fun observeBilling(): Flowable<CurrencyBilling>
}
