package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity

import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/**
 * Keeps the last exchange rate of each currency pair that it is given ([put]) and emits it to
 * those who observe that pair ([getExchangeRate]). One for the whole app.
 */
object ExchangeRateRepository {

    private val rates: BehaviorProcessor<Map<String, ExchangeRateResponse>> =
        BehaviorProcessor.createDefault(emptyMap())

    private fun key(base: String, quote: String) = "$base/$quote"

    /** Keeps [rate] as the rate of its pair, replacing the one kept before. */
    @JvmStatic
    @Synchronized
    fun put(rate: ExchangeRateResponse) {
        val kept = rates.value ?: emptyMap()
        rates.onNext(kept + (key(rate.baseCurrency, rate.quoteCurrency) to rate))
    }

    /**
     * The rate from [base] to [quote]: the one kept now, if any, then each new one. Nothing is
     * emitted while no rate of the pair has been given.
     */
    @JvmStatic
    fun getExchangeRate(base: String, quote: String): Flowable<ExchangeRateResponse> =
        rates.concatMapIterable { listOfNotNull(it[key(base, quote)]) }
            .distinctUntilChanged()
}
