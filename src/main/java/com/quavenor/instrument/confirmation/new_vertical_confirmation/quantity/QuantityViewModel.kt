package com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity

import app.market.Assets
import balance.BalanceMediator
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The quantity input of a margin deal on an asset of [instrumentType]: the quantity typed in,
 * kept with [precision] digits after the point, and the balance ([balanceMediator]) it is
 * weighed against.
 */
class QuantityViewModel(
    val instrumentType: InstrumentType,
    val precision: Int,
    val balanceMediator: BalanceMediator,
) : BaseViewModel() {

    /** The quantity typed in; the latest one is kept for new subscribers. */
    val quantityProcessor: BehaviorProcessor<Double> = BehaviorProcessor.create()

    /** The quantity now: 0 before one is typed in; setting it passes it on to [quantityProcessor]. */
    var quantity: Double
        get() = quantityProcessor.value ?: 0.0
        set(value) = quantityProcessor.onNext(value)

    /** The quantity as it is typed in the field, before it is read as a number. */
    var quantityText: String = ""

    /** Whether the user has focused the quantity field yet. */
    val focusTracker = FocusTracker()

    /** Looks up the currencies of the asset's pair. */
    val currencies = CurrencyLookup()

    /** The same lookup as [currencies]. */
    val currencyRepository: CurrencyLookup
        get() = currencies

    /** The exchange rates that amounts typed in are converted with. */
    val exchangeRateRepository: ExchangeRateRepository
        get() = ExchangeRateRepository

    /** The margin arithmetic of this instrument type. */
    val marginCalculations: MarginCalculations
        get() = MarginCalculations[instrumentType]

    /** The balance the quantity is weighed against, observed from [balanceMediator]. */
    val balanceSource: BalanceSource
        get() = BalanceSource(balanceMediator)

    /** The live exchange rates that amounts are converted with, from [exchangeRateRepository]. */
    val quoteSource: QuoteSource
        get() = QuoteSource

    /** The rates between two currencies: the same source as [quoteSource]. */
    val rateProvider: QuoteSource
        get() = QuoteSource

    /** The live state of the margin instruments that quantities are typed for. */
    val instrumentStreams: InstrumentStreams
        get() = InstrumentStreams(instrumentType)

    /** The balance of [mediator] as a stream. */
    class BalanceSource(private val mediator: BalanceMediator) {
        fun observe(): Flowable<BalanceData> = mediator.observeBalance()
    }

    /** The margin instruments of [instrumentType] as the app's instrument repository ([Assets]) keeps them. */
    class InstrumentStreams(private val instrumentType: InstrumentType) {
        /**
         * [instrument] now and on each change the server sends (the instrument of its asset that
         * expires at the same time); an endless instrument, which has no expiration, as it is.
         */
        fun observe(instrument: MarginInstrumentData): Flowable<MarginInstrumentData> {
            val expiration = instrument.expiration ?: return Flowable.just(instrument)
            return Assets.instance.observeInstrumentData(instrument.assetId, instrumentType, expiration)
        }
    }

    /** The rate from one currency to another, as [ExchangeRateRepository] keeps it. */
    object QuoteSource {
        fun observeRate(base: String, quote: String): Flowable<ExchangeRateResponse> =
            ExchangeRateRepository.getExchangeRate(base, quote)

        /** The same as [observeRate]. */
        fun rate(base: String, quote: String): Flowable<ExchangeRateResponse> = observeRate(base, quote)
    }

    /** Sets the quantity. */
    fun updateQuantity(value: Double) {
        quantity = value
    }
}
