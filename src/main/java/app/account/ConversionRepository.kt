/*
 * Looks up exchange rates against the user's balance currency. createRatesStream watches the
 * balance source and emits the currency only when it changes. For each such currency, the two
 * convert methods switch to a new rate stream, dropping the one for the previous pair. Rates for a
 * (base, quote) pair come from the shared RATE_CACHE and are wrapped in Optional before they reach
 * callers.
 */
package app.account

import balance.BalanceMediator
import cache.KeyedValueCache
import com.quavenor.core.data.repository.DirConvertation
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import java.math.BigDecimal

object ConversionRepository : CurrencyConverter {

    /**
     * Shared cache keyed by a (base, quote) currency pair; each response is stored wrapped in
     * Optional. The pair's rates come from the exchange rates service (first-commit
     * [app.listeners.NotificationsMapper] kind 17, the loader that reads the pair as (base, quote)).
     */
    @JvmField
    val RATE_CACHE = KeyedValueCache<Pair<String, String>, Optional<ExchangeRateResponse>, ExchangeRateResponse>(app.listeners.NotificationsMapper(17))

    // Emits the balance currency whenever it changes.
    @JvmStatic
    fun createRatesStream(): FlowableMap<*, Currency> {
        val balances = BalanceMediator.instance.source.stream()
        // Distinctness is judged on currency alone, so balance updates that keep the same currency
        // emit nothing.
        return io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(balances, Functions.identity()) { previous, current ->
            previous.currency == current.currency
        }
                .map { balance -> balance.currency } as FlowableMap<*, Currency>
    }

    /**
     * The amount string is used as the base currency of the pair, and null becomes an empty
     * string. Each result pairs the rate for [dir] with the current quote currency.
     */
    override fun convertCurrencyAmount(amount: String?, dir: DirConvertation): io.reactivex.Flowable<Pair<BigDecimal, Currency>> {
        return createRatesStream()
                .switchMap { currency ->
                    getRateStream(amount.orEmpty(), currency.name)
                            .map { exRate -> Pair(exRate.get().getRate(dir), currency) }
                }
    }

    override fun convertAssetAmount(asset: Asset, dir: DirConvertation): io.reactivex.Flowable<Pair<BigDecimal, Currency>> {
        return createRatesStream()
                .switchMap { currency ->
                    getRateStream(asset.currency, currency.name)
                            .map { exRate -> Pair(exRate.get().getRate(dir), currency) }
                }
    }

    /**
     * The cache key is Pair(base, quote), so swapping the two currencies asks for a different
     * entry. Each response is wrapped in a new Optional.
     */
    override fun getRateStream(baseCurrency: String, quoteCurrency: String): FlowableMap<*, Optional<ExchangeRateResponse>> = RATE_CACHE.get(Pair(baseCurrency, quoteCurrency)).map { response ->
        Optional(response)
    } as FlowableMap<*, Optional<ExchangeRateResponse>>
}
