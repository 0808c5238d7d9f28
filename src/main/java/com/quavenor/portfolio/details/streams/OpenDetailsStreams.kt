package com.quavenor.portfolio.details.streams

import app.dispatch.AssetRepository
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.hor.CurrencyRepository
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.PortfolioManager
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.position.Position
import config.FeaturesProvider
import app.positions.MarginPositionItem
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.portfolio.provider.math.ServerMathProvider
import io.reactivex.Flowable
import quotes.QuoteUpdate
import io.reactivex.Single
import model.Body
import model.PositionBody
import model.PositionDetailsBody
import portfoliostreams.PortfolioDetailsStreams
import app.functions9.PositionTpslSource
import com.quavenor.portfolio.UIConfig
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.flowable.FlowableMap

/**
 * Streams for the details screen of one open position; [features] says which parts the screen shows,
 * [portfolio] gives the position's changes. The details streams' base is first-commit [PositionTpslSource], whose
 * [PositionTpslSource.bindChart] binds the position's chart window; its [PositionTpslSource.positionFormat] formats the
 * position's values in its asset and balance currency.
 */
class OpenDetailsStreams(val features: FeaturesProvider, val portfolio: PortfolioManager) :
    PositionTpslSource(UIConfig.instance, PositionFormat()), PortfolioDetailsStreams, domain.PositionRepository {

    /** The uid of the position the streams are about; the details screen sets it when it opens. */
    var positionUid: String = ""

    /** The line the sell confirmation shows for the position: its uid. */
    val instrument: String get() = positionUid

    /** How far the current price has moved from the price the position opened at, with the asset's decimals. */
    fun priceDivergence(position: Position): String =
        positionFormat.formatMinorUnits(position.getCurrentPrice() - position.openPrice())

    /** The price the position would close at now: its current price. */
    fun marketPrice(position: Position): Double = position.getCurrentPrice()

    /** The profit, in percent of the investment, that the position pays when it closes in the money. */
    fun expectedProfitPercent(position: Position): Double {
        val invest = position.invest()
        return if (invest == 0.0) 0.0 else (position.payoutValue() - invest) / invest * 100
    }

    /** [position] after each of its changes. */
    fun positionUpdates(position: Position): Flowable<Position> = portfolio.getPosition(position.id)

    /**
     * The details of [position] after each of its changes: the position, its asset and the currency
     * of its balance (an empty currency while the server has sent none of that code).
     */
    fun observeDetails(position: Position): Flowable<PortfolioDetailsData> =
        positionUpdates(position).switchMapSingle { updated ->
            assetStream(updated.assetId, updated.instrumentType).map { asset ->
                PortfolioDetailsData(
                    updated, asset, CurrencyRepository.getCurrency(updated.getCurrencyCode()) ?: Currency(),
                    positionUpdates(updated)
                )
            }
        }

    /** The position's asset [assetId] of [instrumentType], once the assets are known. */
    fun assetStream(assetId: Int, instrumentType: InstrumentType): Single<Asset> =
        AssetRepository.getAsset(assetId, instrumentType)

    /**
     * The currency of the open position [positionId], once the portfolio holds that position and the
     * server has sent its currency.
     */
    fun detailsStream(positionId: Long): Single<Currency> =
        portfolio.getPositions()
            .concatMapIterable { positions ->
                listOfNotNull(positions.firstOrNull { it.positionId == positionId }?.let { CurrencyRepository.getCurrency(it.currency) })
            }
            .firstOrError()

    /**
     * The position [positionUid] with its asset and the currency of its balance, again on each
     * change of the position (an empty currency while the server has sent none of that code).
     */
    fun positionDetails(): Flowable<PositionAssetCurrency> =
        portfolio.getPosition(positionUid).switchMapSingle { position ->
            assetStream(position.assetId, position.instrumentType).map { asset ->
                PositionAssetCurrency(position, asset, CurrencyRepository.getCurrency(position.getCurrencyCode()) ?: Currency())
            }
        }

    /** The position [positionUid] as it is now, with its asset and currency ([observeDetails]). */
    fun currentDetails(): Single<PortfolioDetailsData> =
        portfolio.getPosition(positionUid).firstOrError().flatMap { position -> observeDetails(position).firstOrError() }

    /** The position [positionUid], on each of its changes (its trade detail row, [com.quavenor.portfolio.currency_conversion.TradeDetailUseCaseImpl]). */
    override fun observePositions(): Flowable<Position> = portfolio.getPosition(positionUid)

    override fun observeAssets(): Flowable<Asset> = positionDetails().map { it.asset }

    /** The position's current price, as shown, with its profit there, on each of its changes. */
    override fun observeTick(): Flowable<domain.PositionTick> =
        observePositions().map { domain.PositionTick(positionFormat.formatMinorUnits(it.getCurrentPrice()), it.pnl()) }

    /** The body of the screen: the position with its full details, on each of its changes. */
    override fun createCloseFlow(): FlowableMap<PositionAssetCurrency, Body> =
        FlowableMap(positionDetails(), Function<PositionAssetCurrency, Body> { PositionDetailsBody(it.position) })

    /** The body of the position as it is now. */
    override fun createChangesFlow(): FlowableElementAtSingle<Body> =
        FlowableElementAtSingle(portfolio.getPosition(positionUid).map<Body> { PositionBody(it) }, 0, null)

    /** The tag that the chart's candle errors are logged under ([app.functions9.SwitchLambda] kind 0). */
    override fun getKeyPrefix(): String = "OpenDetailsStreams"

    // No line asks an open position's streams for these; as the base's TP/SL methods do for a source that has none,
    // they say so.
    override fun createPositionsFlow(): FlowableElementAtSingle<*> = throw UnsupportedOperationException()
    override fun createUpdatesFlow(): FlowableMap<*, *> = throw UnsupportedOperationException()
    override fun getPositionUpdates(): Flowable<app.portfoliostate.PortfolioState> = throw UnsupportedOperationException()
    override fun getBalanceStates(): Flowable<app.portfoliostate.TextStateUpdate> = throw UnsupportedOperationException()
    override fun createAssetsFlow(): FlowableElementAtSingle<*> = throw UnsupportedOperationException()
    override fun createMaybeFlow(): io.reactivex.internal.operators.maybe.MaybeMap<*, *> = throw UnsupportedOperationException()
    override fun createCloseCompletable(): io.reactivex.internal.operators.single.SingleFlatMapCompletable<*> =
        throw UnsupportedOperationException()
    override fun bindChartUpdates(window: ChartWindow, callback: ProChartCallback, loader: app.di.ChartLoader):
        io.reactivex.internal.operators.mixed.FlowableSwitchMapCompletable<*> = throw UnsupportedOperationException()

    /** The body of the position, after each of its changes, whose custodial fee screen the fee row opens ([app.callbacks5.FeeInputAndBindHandler] kind 0). */
    override fun custodialStream(): Flowable<Any> = portfolio.getPosition(positionUid).map { PositionBody(it) }

    /**
     * The arguments of the stop loss ([isStopLoss]) or take profit editor of the position as it is
     * now, as [app.functions9.TpslArgsMapper] (its take profit side when not [isStopLoss]) makes them.
     */
    override fun tpslDetails(isStopLoss: Boolean): Single<Any> =
        portfolio.getPosition(positionUid).firstOrError()
            .flatMap { position -> observeDetails(position).firstOrError() }
            .map { data -> app.functions9.TpslArgsMapper(this, !isStopLoss).invoke(data).args }

    /**
     * Whether a take profit [takeProfit] and stop loss [stopLoss] moved on the chart keep on their
     * sides of the current price: the take profit on the gaining side, the stop loss on the losing
     * one (0 is not set).
     */
    override fun checkTpslLimits(takeProfit: Double, stopLoss: Double): Single<Boolean> =
        portfolio.getPosition(positionUid).firstOrError().map { position ->
            val price = position.getCurrentPrice()
            val sign = if (position.isCall) 1 else -1
            (takeProfit == 0.0 || (takeProfit - price) * sign > 0) && (stopLoss == 0.0 || (price - stopLoss) * sign > 0)
        }

    /** Sells the position; the result is the position sold. */
    override fun closePosition(): Single<Any> = portfolio.getPosition(positionUid).firstOrError()
        .flatMap { position -> com.quavenor.bloc.trading.TradingBloc.sell(position).toSingleDefault<Any>(position) }

    /** The open positions as details to show on the chart beside the one shown ([DetailsUpdates.observe]). */
    val updates = DetailsUpdates()

    inner class DetailsUpdates {
        /**
         * Each open position of the portfolio, after each change of the list, as details with the
         * asset and currency of [details]; the position shown is given as [details] itself.
         */
        fun observe(details: PortfolioDetailsData): Flowable<PortfolioDetailsData> =
            portfolio.getPositions().concatMapIterable { positions ->
                positions.map { if (it.id == details.position.id) details else details.copy(position = it) }
            }
    }

    /**
     * The amount on the balance in use, again on each change, shared by the rows that compare it
     * with what a rollover costs; the latest amount is replayed to each new reader.
     */
    val sharedStream: Flowable<java.math.BigDecimal> by lazy {
        balance.BalanceMediatorProvider.instance.mediator.observeBalance()
            .map { it.balance.amount ?: java.math.BigDecimal.ZERO }
            .distinctUntilChanged()
            .replay(1)
            .refCount()
    }

    /** The asset and currency last combined for the position, for lookups that need them later. */
    val assetCurrencyCache = AssetCurrencyCache()

    /** Whether positions may be rolled over at their expiration (the "rollover" feature). */
    val isRolloverEnabled: Boolean get() = features.isEnabled("rollover")

    /** The app's features, read for whether negative profit is hidden. */
    val negativePnlSettings: FeaturesProvider get() = features

    /** The same as [negativePnlSettings]. */
    val pnlSettings: FeaturesProvider get() = features

    /**
     * When set, closing a margin position shows the message with its pnl instead of the close
     * action; unset by default.
     */
    var skipCloseAction: Boolean = false

    /** The id of the position the streams are about: the same as [positionUid]. */
    val positionId: String get() = positionUid

    /** Formats an amount of the position in the currency of its balance. */
    val conversionFormatter = ConversionFormatter()

    /** Formats an amount in a currency, with the sign that colours it. */
    class ConversionFormatter {
        /** An amount as shown: its [text] and its [sign]. */
        data class Formatted(val text: CharSequence, val sign: com.quavenor.core.data.model.Sign)

        /** [amount] in [currency], signed; a missing amount counts as 0. */
        fun format(amount: Double?, currency: Currency): Formatted {
            val value = amount ?: 0.0
            return Formatted(
                com.quavenor.core.util.AmountFormatter.format(value, currency, false, true),
                com.quavenor.core.data.model.Sign.of(value, currency.minorUnits(), true),
            )
        }
    }

    class AssetCurrencyCache {
        @Volatile
        var asset: Asset? = null
            private set

        @Volatile
        var currency: Currency? = null
            private set

        @Synchronized
        fun update(asset: Asset, currency: Currency) {
            this.asset = asset
            this.currency = currency
        }

        /** The same as [update]. */
        fun put(asset: Asset, currency: Currency) = update(asset, currency)
    }

    /** One position's details as a list of them has it: the same as [PortfolioDetailsData]. */
    typealias Entry = PortfolioDetailsData

    /** What the details of one position are about: the [position]. */
    interface Details {
        val position: Position
    }

    /** A position together with its asset and the currency of its balance. */
    data class PositionAssetCurrency(
        override val position: Position,
        val asset: Asset,
        val currency: Currency,
    ) : Details

    /**
     * One emission of the details: the position, its asset and the currency of its balance;
     * [positionChanges] gives the position after each of its changes.
     */
    data class PortfolioDetailsData(
        override val position: Position,
        val asset: Asset,
        val currency: Currency,
        val positionChanges: Flowable<Position> = Flowable.just(position),
    ) : Details {
        /** The price the position is valued at, after each of its changes. */
        val source: Flowable<QuoteUpdate> get() = positionChanges.map { QuoteUpdate(it.getCurrentPrice()) }

        /** The position's rows for the chart, after each of its changes. */
        val stream: Flowable<MarginPositionItem> get() = positionChanges.map { ServerMathProvider.PositionRow(it) }

        /** The position the details are about: the same as [position]. */
        val subject: Position get() = position

        /** The currency the chart shows the position's profit in: [currency] (what [app.functions9.ChartDetailsMapper] binds the chart with). */
        val instrumentId: Currency get() = currency
    }
}
