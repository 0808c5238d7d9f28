/*
 * Maps each selected balance to its currency, for streams that need only the currency and not the
 * amount.
 */
package currency

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.configuration.response.Currency
import io.reactivex.functions.Function

/** The currency of the selected balance. */
object SelectedCurrencyMapper : Function<BalanceData, Currency> {
    override fun apply(balance: BalanceData): Currency = balance.currency
}
