package app.cashbox

import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.deposit.dark.cashout.domain.CashoutCurrencyUseCase

/**
 * The currencies of the cashout screen: the cashbox's [summary], the chosen [currency], and the
 * rows of the currencies that the chosen method takes ([currencies]).
 */
data class CurrencyState(
    val summary: CashboxCounting,
    val currency: CurrencyBilling,
    val currencies: List<CurrencyItem>,
) : CashoutCurrencyUseCase.CurrencyState {
    override val activeCurrency: Any?
        get() = currency
}
