package app.currency

import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling

/** The currency picker's state: whether the currencies are loading, the one chosen ([currency]) and the rows ([currencyList]). */
data class CurrencyState(
    val isLoading: Boolean,
    val currency: CurrencyBilling?,
    val currencyList: List<CurrencyItem>,
)
