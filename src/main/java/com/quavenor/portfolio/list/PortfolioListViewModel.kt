package com.quavenor.portfolio.list

import androidx.lifecycle.MutableLiveData
import app.portfoliolist.OpenPositionsItems
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.math.ServerMathProvider
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import features.FeaturesProvider
import portfolioitems.PortfolioCosts
import viewmodel.BaseViewModel

/** The portfolio list: its state, progress and the margin trading switch. */
class PortfolioListViewModel : BaseViewModel() {

    /** The list's state, for Rx observers; [stateData] carries the same values for the view. */
    val stateSubject: BehaviorSubject<Boolean?> = BehaviorSubject.create()
    val stateData = MutableLiveData<Boolean?>()

    val progressProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    val progress = MutableLiveData(false)

    /** Margin trading is being switched on. */
    val enablingMargin = MutableLiveData(false)
    val enableMarginFailed = MutableLiveData(false)

    /** The costs of an empty order list, shared by every list without orders. */
    val emptyCosts = PortfolioCosts(emptyMap())

    /** The items of an empty position list, shared by every list without positions. */
    val emptyItems = OpenPositionsItems(emptyMap())

    /** The list's state as a stream: the values of [stateSubject], the latest one first. */
    val listState: io.reactivex.Flowable<Boolean?>
        get() = stateSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)

    /** The portfolio's positions and orders that the list shows. */
    val positionsSource = PositionsSource { portfolioManager.observePortfolio() }

    /**
     * The list's summary: how many open positions (invest positions aside) and pending orders the
     * portfolio holds (a [portfoliocounts.PositionCounts]), again on each change of either.
     */
    val counts: io.reactivex.Flowable<Any>
        get() = io.reactivex.Flowable.combineLatest(
            portfolioManager.positions.map { app.functions12.NonInvestPositionsFilter(it) }.map(app.functions12.ListSizeMapper()),
            portfolioManager.observePendingOrders().map(app.functions12.ListSizeMapper()),
            app.functions12.BiFunctionAdapter(app.functions12.OrderCountsCombiner(), 0),
        )

    /**
     * The pending orders' costs by order id (a [PortfolioCosts]), each order at its own count and price, written at
     * its asset's precision ([app.functions12.PortfolioCostCombiner]); [emptyCosts] until the balance's currency and
     * the assets are known.
     */
    val costs: io.reactivex.Flowable<Any>
        get() = io.reactivex.Flowable.combineLatest(
            portfolioManager.observePendingOrders().map { orders -> orders.map { portfoliomath.OrderMath(it, it.openCost()) } },
            io.reactivex.Flowable.combineLatest(
                balance.BalanceMediatorProvider.instance.mediator.observeBalance().map { it.currency },
                source.SourceProvider.observeSource().switchMap { it.observeAssets() },
                app.functions12.PairFunctionAdapter(app.functions12.CurrencyOrPrefsMatcher(0), 0),
            ),
            io.reactivex.functions.BiFunction(app.functions12.PortfolioCostCombiner(this)),
        ).startWith(emptyCosts)

    /**
     * The open positions' figures by position id (an [OpenPositionsItems], made by first-commit
     * [app.callbacks4.LambdaDispatcher] kind 3 from each position's figures as the server sends them): profit, swap and
     * investment in the balance's currency, price at the asset's precision; [emptyItems] until the currency and the
     * assets are known.
     */
    val openItems: io.reactivex.Flowable<Any>
        get() = io.reactivex.Flowable.combineLatest(
            portfolioManager.positions.map { positions -> positions.map { pnl.MarginPositionItem.of(it) } },
            io.reactivex.Flowable.combineLatest(
                balance.BalanceMediatorProvider.instance.mediator.observeBalance().map { it.currency },
                source.SourceProvider.observeSource().switchMap { it.observeAssets() },
                io.reactivex.functions.BiFunction { currency: Currency, assets: Map<Int, Asset> -> OpenListState(currency, assets = assets.mapKeys { it.key.toLong() }) },
            ),
            io.reactivex.functions.BiFunction { maths: List<Any?>, state: OpenListState -> app.callbacks4.LambdaDispatcher(3, this, state)(maths)!! },
        ).startWith(emptyItems)

    /** Hands out the stream of the list's positions and orders. */
    class PositionsSource(private val source: () -> io.reactivex.Flowable<List<Any>>) {
        fun stream(): io.reactivex.Flowable<List<Any>> = source()
    }

    /** Turns the list's positions and orders into its rows. */
    val itemMapper = ItemMapper()

    /** Turns the list's positions into its rows, off the caller's thread ([PositionsMapper.mapPositions]). */
    val positionsMapper = PositionsMapper(itemMapper)

    /** Maps positions to rows with [itemMapper]. */
    class PositionsMapper(private val itemMapper: ItemMapper) {
        fun mapPositions(positions: List<Position>): io.reactivex.Single<List<Any?>> =
            io.reactivex.Single.fromCallable { itemMapper.map(positions) }
    }

    /** Makes the rows of the list: one per position or order, as [ServerMathProvider] makes them. */
    class ItemMapper {
        fun map(items: List<*>): List<Any?> = items.map { item ->
            when (item) {
                is Position -> ServerMathProvider.PositionRow(item)
                is Order -> ServerMathProvider.OrderRow(item)
                else -> item
            }
        }
    }

    /** The user's portfolio, whose totals by group of assets the list shows: the app's portfolio provider. */
    val portfolioManager: com.quavenor.portfolio.PortfolioProvider
        get() = com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider

    /** The totals by group of assets of [portfolioManager], which the list shows. */
    val portfolioRepository = TicksRepository { portfolioManager }

    /** Gives the totals of the portfolio of [portfolio] grouped by a type. */
    class TicksRepository(private val portfolio: () -> com.quavenor.portfolio.PortfolioProvider) {
        /** The totals grouped by [type] on the balance in use, again on each change. */
        fun observeTicks(type: com.quavenor.core.microservices.portfolio.response.AssetGroupTick.Type) =
            portfolio().observeGroups(type)
    }

    /** The app's feature toggles, which decide how the list's figures are shown. */
    val featureFlags: FeaturesProvider
        get() = CoreServices.features()

    companion object {
        const val TAG = "PortfolioListViewModel"

        /**
         * The quantity of a position as shown in the list: the count without trailing zeros, e.g.
         * 2.50 shows as "2.5" and 3.0 as "3".
         */
        @JvmStatic
        fun formatCount(instrumentType: InstrumentType, count: Double): String =
            if (count.isNaN() || count.isInfinite()) count.toString()
            else BigDecimal.valueOf(count).stripTrailingZeros().toPlainString()
    }
}
