package resultmapping

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** The amount mask of a currency chosen ("%s" standing for the number). [kind] tags the call site. */
class CurrencyMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(currency: Any?): Any? = (currency as CurrencyBilling).mask.orEmpty()
}
