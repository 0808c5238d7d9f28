/*
 * Brings the portfolio's open positions, pending and closed orders, order events and group totals
 * together behind one interface, and serves them through a single process-wide object.
 * CachedPortfolioProvider lazily builds one CompositePortfolioProvider and wraps it in a shared
 * Flowable. Each stream it exposes is that Flowable switchMapped to the composite's matching
 * stream. Most of these streams are built once under a lock on the object and then kept in a
 * field, so later callers share one upstream subscription; each group-total method keeps only the
 * stream for the last groupBy it was asked for. The interface's default helpers filter and map
 * streams taken from the cached object.
 */
package com.quavenor.portfolio

import annotations.ExperimentalApi
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.ext.rxReplayShared
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.closed.ClosedPositionAdapter
import com.quavenor.portfolio.provider.closed.ClosedPositionSource
import com.quavenor.portfolio.provider.closed.SizedClosedPositionProvider
import com.quavenor.portfolio.provider.math.ServerMathProvider
import com.quavenor.portfolio.provider.open.OpenPositionSource
import com.quavenor.portfolio.provider.open.PortfolioOpenPositionProvider
import com.quavenor.tpsl.ExistedTpsl
import io.reactivex.Flowable
import io.reactivex.Single
import openpositions.OpenPositionAdapter
import orders.OrderProvider
import orders.OrderSource
import pendingpositions.PendingPositionProvider
import pendingpositions.PortfolioManager
import portfolio.grouping.PortfolioGroupRepository
import positionlevels.PositionLevels
import portfoliomodel.MarginPositionItem
import portfoliomodel.PortfolioGroup
import java.util.UUID

/**
 * Implementations must supply all five inherited sources; everything declared here has a body.
 */
interface PortfolioProvider : OpenPositionSource, PortfolioManager, ClosedPositionSource, OrderSource, PortfolioGroupRepository {
    // These streams always come from the shared cached provider.
    fun orderStatusFlow(): Flowable<*> =
        CachedPortfolioProvider.observeOrderEvents()
            .filter(::isNewOrdersEvent)
            .map(::getOrderStatus)

    /**
     * For each Update or Snapshot event, emits the ids of all the orders it carries, in event
     * order; an event with no items gives an empty list.
     */
    fun orderIdsFlow(): Flowable<*> =
        CachedPortfolioProvider.observeOrderEvents()
            .filter(::isNewOrdersEvent)
            .map { event -> event.items.map { order -> order.id } }

    /**
     * Orders with a null id are dropped first. distinctUntilChanged then compares each order only
     * with the one just before it, so ids A, A, B, A pass as A, B, A. Unlike the two flows above,
     * it reads observeOrders, which the cached object does not keep, so each call builds its own
     * chain.
     */
    fun distinctOrdersFlow(): Flowable<*> =
        CachedPortfolioProvider.observeOrders()
            .filter { order -> order.id != null }
            .distinctUntilChanged(OrderIdEquality()::invoke)

    /** Whether any open position is on the instrument [instrumentId], as the positions stand now. */
    fun hasOpenPositions(instrumentId: UUID): Single<Boolean> =
        positions.firstOrError().map { list -> list.any { it.instrumentId == instrumentId.toString() } }

    /** The portfolio as one list: the open positions, then the pending orders, again on each change of either. */
    fun observePortfolio(): Flowable<List<Any>> =
        Flowable.combineLatest(positions, observePendingOrders(), io.reactivex.functions.BiFunction { open: List<Position>, pending: List<Order> -> open + pending })

    /** The portfolio service's totals grouped by [type] on the balance in use, again on each change. */
    fun observeGroups(type: AssetGroupTick.Type): Flowable<com.quavenor.core.microservices.portfolio.response.AssetsState> =
        ServerMathProvider().observeGroups(type)

    /** Where the errors of the portfolio's streams are reported: [Errors]. */
    fun errors(): Errors = Errors

    /** Logs the errors of the portfolio's streams. */
    object Errors {
        /**
         * Reports only; it neither rethrows nor recovers, so the failed stream stays terminated.
         */
        fun onError(error: Throwable) {
            // Logged at error level under the "PortfolioProvider" tag, with the stack trace of
            // error.
            android.util.Log.e("PortfolioProvider", "Portfolio stream error", error)
        }
    }

    /** The same as [observeGroups]: the totals of each group of assets grouped by [type]. */
    fun observeGroupTicks(type: AssetGroupTick.Type): Flowable<com.quavenor.core.microservices.portfolio.response.AssetsState> =
        observeGroups(type)

    /** The open position [positionId], then again on each of its changes (the same as [getPosition]). */
    fun observe(positionId: String): Flowable<Position> = getPosition(positionId)

    /** The position [positionId] that a screen selected, then again on each of its changes: the same as [observe]. */
    fun select(positionId: String): Flowable<Position> = observe(positionId)

    /** The open position whose id is [tag] (the tag a callback carries), again on each change: the same as [observe]. */
    fun forTag(tag: String): Flowable<Position> = observe(tag)

    /**
     * The take profit and stop loss levels that the position [positionId] has, again on each of its
     * changes; the stop loss is its secondary level, else its fallback one.
     */
    fun onPositionChanged(positionId: String): Flowable<ExistedTpsl> =
        getPosition(positionId).map { position ->
            ExistedTpsl(
                PositionLevels.primaryLevel(position),
                PositionLevels.secondaryLevel(position) ?: PositionLevels.fallbackLevel(position)
            )
        }

    /**
     * Both properties are getters that return the same singleton object and create nothing new.
     */
    companion object {
        /** The app's portfolio provider: [CachedPortfolioProvider]. */
        val Default: CachedPortfolioProvider
            get() = CachedPortfolioProvider

        /** The same provider as [Default]. */
        val cachedPortfolioProvider: CachedPortfolioProvider
            get() = CachedPortfolioProvider
    }

    /**
     * Each inherited interface is delegated to exactly one argument. Open and closed positions go
     * through adapters, while pending positions, orders and group math are forwarded directly. The
     * default helpers of PortfolioProvider are not overridden here, so on this class they still
     * read from CachedPortfolioProvider.
     */
    class CompositePortfolioProvider internal constructor(
        openPositionProvider: PortfolioOpenPositionProvider,
        private val pendingPositions: PendingPositionProvider,
        closedPositionProvider: SizedClosedPositionProvider,
        private val orderProvider: OrderProvider,
        private val mathProvider: ServerMathProvider
    ) : PortfolioProvider,
        OpenPositionSource by OpenPositionAdapter(openPositionProvider),
        PortfolioManager by pendingPositions,
        ClosedPositionSource by ClosedPositionAdapter(closedPositionProvider),
        OrderSource by orderProvider,
        PortfolioGroupRepository by mathProvider

    @ExperimentalApi
    object CachedPortfolioProvider : PortfolioProvider {

        @Volatile
        private var providerCache: Flowable<PortfolioProvider>? = null

        // Single composite provider shared by all cached streams.
        fun providerSource(): Flowable<PortfolioProvider> =
            providerCache ?: synchronized(CachedPortfolioProvider) {
                // This second check inside the lock stops two racing first callers from each
                // building a composite; only the first one to enter assigns providerCache. The
                // cache is never cleared, so the composite lives for the whole process.
                providerCache ?: Flowable.just<PortfolioProvider>(
                    CompositePortfolioProvider(
                        openPositionProvider = PortfolioOpenPositionProvider(),
                        pendingPositions = PendingPositionProvider(),
                        closedPositionProvider = SizedClosedPositionProvider(0),
                        orderProvider = OrderProvider(),
                        mathProvider = ServerMathProvider()
                    )
                ).rxReplayShared()
                    .also { providerCache = it }
            }

        /**
         * Not cached, so every call makes a fresh switchMap chain with its own upstream
         * subscription.
         */
        override fun observeOrders(): Flowable<Order> =
            providerSource().switchMap { provider -> provider.observeOrders() }

        // Each group stream is cached with the groupBy it was built for; a call with another groupBy builds and caches a new one.
        private var groupedPositionsRaw: Flowable<PortfolioGroup>? = null
        private var groupedPositionsRawType: AssetGroupTick.Type? = null
        /**
         * takeIf yields null whenever the stored type differs, and that null falls through to
         * building a new stream. Calls with X, Y, then X build three streams, and only the last
         * one is kept. Subscribers to a stream that has been replaced keep that stream.
         */
        override fun getGroupBalance(groupBy: AssetGroupTick.Type) =
            synchronized(CachedPortfolioProvider) {
                groupedPositionsRaw.takeIf { groupedPositionsRawType == groupBy } ?: providerSource().switchMap { provider -> provider.getGroupBalance(groupBy) }.rxReplayShared()
                    .also { groupedPositionsRaw = it; groupedPositionsRawType = groupBy }
            }

        private var groupedPositionsByType: Flowable<PortfolioGroup>? = null
        /**
         * Belongs only to getGroupPayout and is guarded by the same lock.
         */
        private var groupedPositionsByTypeType: AssetGroupTick.Type? = null
        /**
         * Same single-slot cache as getGroupBalance, but held in its own fields, so the two
         * methods never hand out each other's stream.
         */
        override fun getGroupPayout(groupBy: AssetGroupTick.Type) =
            synchronized(CachedPortfolioProvider) {
                groupedPositionsByType.takeIf { groupedPositionsByTypeType == groupBy } ?: providerSource().switchMap { provider -> provider.getGroupPayout(groupBy) }.rxReplayShared()
                    .also { groupedPositionsByType = it; groupedPositionsByTypeType = groupBy }
            }

        private var groupedOrdersByType: Flowable<PortfolioGroup>? = null
        /**
         * Belongs only to getGroupProfit.
         */
        private var groupedOrdersByTypeType: AssetGroupTick.Type? = null
        /**
         * Single-slot cache per groupBy, following the same pattern as getGroupBalance.
         */
        override fun getGroupProfit(groupBy: AssetGroupTick.Type) =
            synchronized(CachedPortfolioProvider) {
                groupedOrdersByType.takeIf { groupedOrdersByTypeType == groupBy } ?: providerSource().switchMap { provider -> provider.getGroupProfit(groupBy) }.rxReplayShared()
                    .also { groupedOrdersByType = it; groupedOrdersByTypeType = groupBy }
            }

        private var groupedPositions: Flowable<PortfolioGroup>? = null
        /**
         * Belongs only to getGroupInvested.
         */
        private var groupedPositionsType: AssetGroupTick.Type? = null
        /**
         * Single-slot cache per groupBy, following the same pattern as getGroupBalance.
         */
        override fun getGroupInvested(groupBy: AssetGroupTick.Type) =
            synchronized(CachedPortfolioProvider) {
                groupedPositions.takeIf { groupedPositionsType == groupBy } ?: providerSource().switchMap { provider -> provider.getGroupInvested(groupBy) }.rxReplayShared()
                    .also { groupedPositions = it; groupedPositionsType = groupBy }
            }

        @Volatile private var positionListState: Flowable<AudListState<Position>>? = null
        /**
         * The unlocked read covers every call after the first; the lock is taken only while the
         * field is still null.
         */
        override val positionsState get() =
            positionListState ?: synchronized(CachedPortfolioProvider) {
                positionListState
                    ?: providerSource().switchMap { provider -> provider.positionsState }.rxReplayShared()
                        .also { positionListState = it }
            }

        @Volatile private var positionsSnapshot: Flowable<List<Position>>? = null
        /**
         * Cached separately from observePositions and positionsState, so each of the three keeps
         * its own upstream subscription. hasOpenPositions and observePortfolio both read this
         * field.
         */
        override val positions get() =
            positionsSnapshot ?: synchronized(CachedPortfolioProvider) {
                positionsSnapshot
                    ?: providerSource().switchMap { provider -> provider.positions }.rxReplayShared()
                        .also { positionsSnapshot = it }
            }

        @Volatile private var positionEvents: Flowable<AudEvent<Position>>? = null
        /**
         * Event streams use share(), which does not replay: a subscriber joining later misses
         * earlier events, including any snapshot. When the last subscriber leaves, share() drops
         * its upstream, and the next subscriber reconnects it.
         */
        override val openEvents: Flowable<AudEvent<Position>> get() =
            positionEvents ?: synchronized(CachedPortfolioProvider) {
                positionEvents
                    ?: providerSource().switchMap { provider -> provider.openEvents }.share()
                        .also { positionEvents = it }
            }

        /**
         * This field shadows nothing outside; inside mapOrders, the parameter named orders is a
         * different value.
         */
        @Volatile private var orders: Flowable<List<Order>>? = null
        /**
         * observePortfolio combines this stream with positions, so the combined list appears only
         * after both have emitted once.
         */
        override fun observePendingOrders() =
            orders ?: synchronized(CachedPortfolioProvider) {
                orders ?: providerSource().switchMap { provider -> provider.observePendingOrders() }.rxReplayShared()
                    .also { orders = it }
            }

        /**
         * Not cached, because the result depends on the list passed in; each call subscribes anew.
         */
        override fun mapOrders(orders: List<Order>) =
            providerSource().switchMap { provider -> provider.mapOrders(orders) }

        @Volatile private var positionList: Flowable<List<Position>>? = null
        /**
         * Shares the double-checked pattern but not the field of positions, so the two streams
         * never reuse each other's subscription.
         */
        override fun observePositions() =
            positionList ?: synchronized(CachedPortfolioProvider) {
                positionList ?: providerSource().switchMap { provider -> provider.observePositions() }.rxReplayShared()
                    .also { positionList = it }
            }

        @Volatile private var orderEvents: Flowable<AudEvent<Order>>? = null
        override fun observeOrderEvents(): Flowable<AudEvent<Order>> =
            orderEvents ?: synchronized(CachedPortfolioProvider) {
                // orderStatusFlow and orderIdsFlow both derive from this one shared stream. Like
                // openEvents it does not replay, so they see only events emitted after they
                // subscribe.
                orderEvents ?: providerSource().switchMap { provider -> provider.observeOrderEvents() }.share()
                    .also { orderEvents = it }
            }

        /**
         * Built fresh on every call, because the result depends on the positions passed in.
         */
        override fun mapPositions(positions: List<Position>): Flowable<List<MarginPositionItem>> =
            providerSource().switchMap { provider -> provider.mapPositions(positions) }
    }
}

/**
 * Passes only Update and Snapshot events; every other kind of AudEvent is dropped before mapping.
 */
private fun isNewOrdersEvent(it: AudEvent<Order>) = it is AudEvent.Update || it is AudEvent.Snapshot

/**
 * Reads the status of the first order in the event only. An event with no items yields
 * OrderStatus.UNKNOWN, as does a first order whose status is null.
 */
private fun getOrderStatus(it: AudEvent<Order>): OrderStatus = it.items.firstOrNull()?.status ?: OrderStatus.UNKNOWN
