package app.dispatch

import annotations.ExperimentalApi
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.OptionQuote
import dependencies.DependencyContainer
import rx.Flowable

interface QuotesSource {
    fun observePhase(
        assetId: Int
    ): Flowable<AssetPhase>

    /**
     * The trading phase of the market of [assetId], again on each change, as the quotes service
     * tells it ("asset-phase-changed").
     */
    fun getAssetPhase(assetId: Int): Flowable<AssetPhase> =
        com.quavenor.core.CoreServices.events()
            .event(AssetPhase::class.java, "asset-phase-changed")
            .microservice("quotes")
            .param(assetId, "active_id")
            .version("1.0")
            .build()

    /**
     * size defaults to the first entry of Candle.SIZES.
     */
    fun observeCandles(
        assetId: Int,
        size: Int = Candle.SIZES[0]
    ): Flowable<Candle>

    /** The same as [observeCandles]: the candles of [candleSize] seconds of the asset [assetId]. */
    fun getCandles(assetId: Int, candleSize: Int): Flowable<Candle> = observeCandles(assetId, candleSize)

    /**
     * analyticId also defaults to Candle.SIZES[0]. Without other arguments the quote uses
     * closeTime 0 and an INF expiration.
     */
    fun observeMarkupQuote(
        assetId: Int,
        analyticId: Int = Candle.SIZES[0],
        instrumentType: InstrumentType,
        closeTime: Int = 0,
        expirationType: ExpirationType = ExpirationType.INF
    ): Flowable<MarkupQuote>

    /** The quotes of [observeMarkupQuote] at close time 0, each with the instrument's [leverage] (a source may give its own). */
    fun getMarkupQuote(
        assetId: Int,
        candleSize: Int,
        instrumentType: InstrumentType,
        leverage: Int,
        expirationType: ExpirationType
    ): Flowable<MarkupQuote> = observeMarkupQuote(assetId, candleSize, instrumentType, 0, expirationType)
        .map { it.copy(leverage = leverage) }

    fun observeOptionQuotes(
        assetId: Int,
        instrumentType: InstrumentType,
        expirationDate: Long
    ): Flowable<Map<String, OptionQuote>>

    /** The same as [observeOptionQuotes]: the quotes of the options of [instrumentIndex] (their expiration), by strike. */
    fun getOptionQuotes(
        assetId: Int,
        instrumentType: InstrumentType,
        instrumentIndex: Long
    ): Flowable<Map<String, OptionQuote>> = observeOptionQuotes(assetId, instrumentType, instrumentIndex)

    /** The same as [observeOptionQuotes]: the quotes of the option's strikes, by strike. */
    fun getQuotes(
        assetId: Int,
        instrumentType: InstrumentType,
        expirationDate: Long
    ): Flowable<Map<String, OptionQuote>> = observeOptionQuotes(assetId, instrumentType, expirationDate)

    /** The same as [observeOptionQuotes]. */
    fun observeQuotes(
        assetId: Int,
        instrumentType: InstrumentType,
        expirationDate: Long
    ): Flowable<Map<String, OptionQuote>> = observeOptionQuotes(assetId, instrumentType, expirationDate)

    @ExperimentalApi
    object QuotesSourceImpl : QuotesSource {
        private val delegate = DepsHolder.deps.quotesSource()

        override fun observePhase(
            assetId: Int
        ): Flowable<AssetPhase> = delegate.observePhase(
            assetId
        )

        // Overrides may not redeclare defaults; callers still get the interface defaults.
        override fun observeCandles(
            assetId: Int,
            size: Int
        ): Flowable<Candle> = delegate.observeCandles(
            assetId = assetId,
            size = size
        )

        override fun observeMarkupQuote(
            assetId: Int,
            analyticId: Int,
            instrumentType: InstrumentType,
            closeTime: Int,
            expirationType: ExpirationType
        ): Flowable<MarkupQuote> = delegate.observeMarkupQuote(
            assetId = assetId,
            analyticId = analyticId,
            instrumentType = instrumentType,
            closeTime = closeTime,
            expirationType = expirationType
        )

        override fun observeOptionQuotes(
            assetId: Int,
            instrumentType: InstrumentType,
            expirationDate: Long
        ): Flowable<Map<String, OptionQuote>> = delegate.observeOptionQuotes(
            assetId = assetId,
            instrumentType = instrumentType,
            expirationDate = expirationDate
        )
    }

    /**
     * observeMarkupQuote with its defaults, for callers that pass a bit mask of the arguments to
     * default, as compiled Kotlin does: 2 = analyticId, 8 = closeTime, 16 = expirationType. The
     * function names are those their callers use.
     */
    object Defaults {
        fun create(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(source, assetId, instrumentType, closeTime, expirationType, mask)

        /** The companion stands for the app's default source (DEFAULT). */
        fun create(companion: Companion, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(companion.DEFAULT, assetId, instrumentType, closeTime, expirationType, mask)

        fun getQuotes(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(source, assetId, instrumentType, closeTime, expirationType, mask)

        fun observeMarkupQuoteDefault(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(source, assetId, instrumentType, closeTime, expirationType, mask)

        fun observe(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(source, assetId, instrumentType, closeTime, expirationType, mask)

        fun observeQuotes(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(source, assetId, instrumentType, closeTime, expirationType, mask)

        fun quotes(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            markupQuote(source, assetId, instrumentType, closeTime, expirationType, mask)

        /** The candles of [assetId] in the default size. */
        fun observeCandlesDefault(source: QuotesSource, assetId: Int): Flowable<Candle> =
            source.observeCandles(assetId)

        private fun markupQuote(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, closeTime: Number?, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> {
            val analyticId = Candle.SIZES[0]
            val close = if (mask and 8 != 0) 0 else requireNotNull(closeTime).toInt()
            val expiration = if (mask and 16 != 0) ExpirationType.INF else requireNotNull(expirationType)
            return source.observeMarkupQuote(assetId, analyticId, instrumentType, close, expiration)
        }
    }

    /** The markup quotes of an instrument, in the compiled default-argument form of its callers. */
    object QuotesSourceDefaults {
        /**
         * The markup quotes of [assetId] of [instrumentType] at [expirationType] (INF when null)
         * from [source], each with the instrument's [leverage]; bit 2 of [mask] (the candle size)
         * takes the default size, as the callers always ask.
         */
        fun observeMarkupQuoteDefault(source: QuotesSource, assetId: Int, instrumentType: InstrumentType, leverage: Int, expirationType: ExpirationType?, mask: Int): Flowable<MarkupQuote> =
            source.observeMarkupQuote(assetId, Candle.SIZES[0], instrumentType, 0, expirationType ?: ExpirationType.INF)
                .map { it.copy(leverage = leverage) }
    }

    @ExperimentalApi
    object DepsHolder {
        /**
         * Must be assigned before QuotesSourceImpl or DEFAULT is first touched.
         */
        lateinit var deps: DependencyContainer
    }

    companion object {
        /**
         * DEFAULT is the same singleton, so touching it triggers the delegate lookup above.
         */
        val DEFAULT = QuotesSourceImpl

        /** The container the app's sources are handed out from ([DepsHolder.deps]); its quotes are the default source's. */
        val provider: DependencyContainer
            get() = DepsHolder.deps

        /**
         * The option quotes of [assetId] from the app's default source, by symbol. The fx
         * confirmation passes its strike's value as [expirationDate]; whole units are used.
         */
        fun observeOptionQuotes(
            assetId: Int,
            instrumentType: InstrumentType,
            expirationDate: Number
        ): Flowable<Map<String, OptionQuote>> =
            DEFAULT.observeOptionQuotes(assetId, instrumentType, expirationDate.toLong())

        /** The option quotes of [assetId] for [expirationDate] from the app's default source: the same as [observeOptionQuotes]. */
        fun observeQuotes(
            assetId: Int,
            instrumentType: InstrumentType,
            expirationDate: Number
        ): Flowable<Map<String, OptionQuote>> = observeOptionQuotes(assetId, instrumentType, expirationDate)

        /**
         * The markup quote of [assetId] from the app's default source, at [closeTime] and of
         * [expirationType]; [mask] as in [Defaults] (2: the default candle size).
         */
        fun observeQuotes(
            assetId: Int,
            instrumentType: InstrumentType,
            closeTime: Int,
            expirationType: ExpirationType,
            mask: Int,
        ): Flowable<MarkupQuote> = Defaults.observeQuotes(DEFAULT, assetId, instrumentType, closeTime, expirationType, mask)

        /** The spot (market) price of [assetId] from the app's default source: its candles of the default size. */
        fun observeSpotQuotes(assetId: Int): Flowable<Candle> = DEFAULT.observeCandles(assetId)

        /** The candles of [assetId] in the default size, from the app's default source. */
        fun observeCandlesDefault(assetId: Int): Flowable<Candle> = DEFAULT.observeCandles(assetId)
    }
}
