package com.quavenor.core.microservices.portfolio

import app.types.InstrumentTypeList
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.portfolio.response.HistoryOrders
import com.quavenor.core.microservices.portfolio.response.HistoryPositions
import com.quavenor.core.microservices.portfolio.response.HistoryPositionsResponse
import com.quavenor.core.microservices.portfolio.response.OrderKind
import com.quavenor.core.microservices.portfolio.response.OrdersResponse
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import com.quavenor.core.microservices.portfolio.response.PositionsState
import com.quavenor.core.microservices.portfolio.response.Subscription
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/** Requests of the portfolio service. */
interface IPortfolioRequests {
    /**
     * A page of closed positions, chosen by the request parameters [params] (instrument types,
     * balance, dates), each sent under its key.
     */
    fun getHistory(params: HashMap<String, Any>): Single<HistoryPositionsResponse> {
        val request = ApiRequests.request(HistoryPositionsResponse::class.java, "portfolio.get-history-positions")
            .version("2.0")
        params.forEach { (key, value) -> request.param(value, key) }
        return request.exec()
    }

    /**
     * The first [limit] closed positions of [instrumentTypes] and the assets [assetIds] on the balance
     * [balanceId], closed between [start] and [end] (milliseconds; a null bound leaves that side open).
     */
    fun getHistory(
        instrumentTypes: List<InstrumentType>,
        assetIds: List<Int>,
        balanceId: Long,
        limit: Int,
        start: Long?,
        end: Long?
    ): Single<HistoryPositions> =
        ApiRequests.request(HistoryPositionsResponse::class.java, "portfolio.get-history-positions").version("2.0")
            .param(instrumentTypes, "instrument_types")
            .param(assetIds, "asset_ids")
            .param(balanceId, "user_balance_id")
            .param(limit, "limit")
            .param(start, "close_from")
            .param(end, "close_to")
            .exec()

    /*
     * The requests below keep the short names under which their callers (the app's delegates)
     * call them. A null filter is not sent, so the server takes all.
     */

    /**
     * The open orders of [instrumentTypes] on the balance [balanceId], of [kind] only when given. The
     * answer is not kept: the open orders change with every order, so each request asks the server again.
     */
    fun I(instrumentTypes: List<InstrumentType>?, balanceId: Long?, kind: OrderKind?): Single<OrdersResponse> =
        ApiRequests.request(OrdersResponse::class.java, "portfolio.get-orders").version("1.0")
            .param(instrumentTypes, "instrument_types")
            .param(balanceId, "user_balance_id")
            .param(kind, "kind")
            .apply { isCacheable = false }
            .exec()

    /** A page of the open positions: [limit] of them from the [offset]-th on. */
    fun W(instrumentTypes: List<InstrumentType>?, balanceId: Long?, offset: Int, limit: Int): Single<PositionsResponse> =
        ApiRequests.request(PositionsResponse::class.java, "portfolio.get-positions").version("1.0")
            .param(instrumentTypes, "instrument_types")
            .param(balanceId, "user_balance_id")
            .param(offset, "offset")
            .param(limit, "limit")
            .exec()

    /** The open positions on the balance [balanceId], of every instrument type: the first page of [POSITIONS_PAGE]. */
    fun requestPositions(balanceId: Long): Single<List<PortfolioPosition>> =
        W(null, balanceId, 0, POSITIONS_PAGE).map { it.positions }

    /** The closed positions of [instrumentType] of the user [userId] on the balance [balanceId]. */
    fun z(instrumentType: InstrumentType, balanceId: Long, userId: Long): Single<HistoryPositions> =
        ApiRequests.request(HistoryPositionsResponse::class.java, "portfolio.get-history-positions").version("2.0")
            .param(listOf(instrumentType), "instrument_types")
            .param(balanceId, "user_balance_id")
            .param(userId, "user_id")
            .exec()

    /** The open orders of the user on the balance, again each time they change. */
    fun S(balanceId: Long, userId: Long, instrumentTypes: InstrumentTypeList, kind: OrderKind?): Flowable<OrdersState> =
        ApiEvents.event(OrdersState::class.java, "portfolio.orders-state").version("1.0")
            .filter(balanceId, "user_balance_id")
            .filter(userId, "user_id")
            .filter(instrumentTypes.types, "instrument_types")
            .filter(kind, "kind")
            .exec()

    /**
     * A page of closed positions of the assets [ids] ([limit] from the [offset]-th on), closed
     * between [from] and [to] and opened between [startTime] and [endTime], the times given in
     * [timeUnit] and sent in milliseconds.
     */
    fun D(
        instrumentTypes: List<InstrumentType>,
        ids: List<Int>?,
        from: Long?,
        to: Long?,
        offset: Int,
        limit: Int,
        startTime: Long?,
        endTime: Long?,
        timeUnit: TimeUnit
    ): Single<HistoryPositions> =
        ApiRequests.request(HistoryPositionsResponse::class.java, "portfolio.get-history-positions").version("2.0")
            .param(instrumentTypes, "instrument_types")
            .param(ids, "asset_ids")
            .param(from?.let { timeUnit.toMillis(it) }, "close_from")
            .param(to?.let { timeUnit.toMillis(it) }, "close_to")
            .param(offset, "offset")
            .param(limit, "limit")
            .param(startTime?.let { timeUnit.toMillis(it) }, "open_from")
            .param(endTime?.let { timeUnit.toMillis(it) }, "open_to")
            .exec()

    /** The order history chosen by the request parameters [params], from the [from]-th order on. */
    fun X(params: HashMap<String, Any>, from: Int): Single<List<HistoryOrders>> {
        val request = ApiRequests.create<List<HistoryOrders>>("portfolio.get-history-orders").version("1.0")
        params.forEach { (key, value) -> request.param(value, key) }
        return request.param(from, "offset").exec()
    }

    /** The page [page] of the order history chosen by [params]: the same request as [X] from that offset. */
    fun requestPage(params: HashMap<String, Any>, page: Int): Single<List<HistoryOrders>> = X(params, page)

    /** Hides the closed position [id] from the history; true when the server did. */
    fun O(id: Long): Single<Boolean> =
        ApiRequests.create<Boolean>("portfolio.hide-history-position").version("1.0").param(id, "position_id").exec()

    /** Shows the hidden closed position [id] in the history again; true when the server did. */
    fun l(id: Long): Single<Boolean> =
        ApiRequests.create<Boolean>("portfolio.unhide-history-position").version("1.0").param(id, "position_id").exec()

    /** The open positions of [subscription], again each time they change. */
    fun r(subscription: Subscription): Flowable<PositionsState> =
        ApiEvents.event(PositionsState::class.java, "portfolio.positions-state").version("1.0")
            .filter(subscription.id, "subscription_id")
            .exec()

    /** Opens a subscription to the positions [pairs] (each "instrument type:balance id"). */
    fun J(pairs: MutableSet<String>): Single<Subscription> =
        ApiRequests.request(Subscription::class.java, "portfolio.subscribe-positions").version("1.0")
            .param(pairs, "frequency_groups")
            .exec()

    /** Each change of a position of [instrumentType] of the user [userId] on the balance [balanceId]. */
    fun U(instrumentType: InstrumentType, balanceId: Long, userId: Long): Flowable<PortfolioPosition> =
        ApiEvents.event(PortfolioPosition::class.java, "portfolio.position-changed").version("2.0")
            .filter(instrumentType, "instrument_type")
            .filter(balanceId, "user_balance_id")
            .filter(userId, "user_id")
            .exec()

    /** Opens a subscription to the orders [ids]. */
    fun x(ids: MutableSet<String>): Single<Subscription> =
        ApiRequests.request(Subscription::class.java, "portfolio.subscribe-orders").version("1.0")
            .param(ids, "ids")
            .exec()

    /** The open orders of [subscription], again each time they change. */
    fun y(subscription: Subscription): Flowable<OrdersState> =
        ApiEvents.event(OrdersState::class.java, "portfolio.orders-state").version("1.0")
            .filter(subscription.id, "subscription_id")
            .exec()

    /**
     * Opens a subscription to the portfolio's totals on the balance [balanceId], grouped by [groupBy]. The answer is not
     * kept: each call (the poller's renewal) reaches the server.
     */
    fun a0(groupBy: AssetGroupTick.Type, balanceId: Long): Single<Subscription> =
        ApiRequests.request(Subscription::class.java, "portfolio.subscribe-assets").version("1.0")
            .param(groupBy.name.lowercase(), "group_by")
            .param(balanceId, "user_balance_id")
            .apply { isCacheable = false }
            .exec()

    /** Whether the balance [balanceId] has an open position. */
    fun hasOpenPositions(balanceId: Long): Single<Boolean> =
        W(null, balanceId, 0, 1).map { it.positions.isNotEmpty() }

    /** Whether the balance [balanceId] has a pending (deferred) order. */
    /** The requests that ask the service once (rather than follow its pushes): these same requests. */
    val api: IPortfolioRequests
        get() = this

    /** The open orders of [types] on the balance [balanceId], of [kind] only when given: the same as [I]. */
    fun requestOrders(types: InstrumentTypeList, balanceId: Long, kind: OrderKind?): Single<OrdersResponse> =
        I(types.types, balanceId, kind)

    /** The open orders of the user [userId] on the balance [balanceId], again each time they change: the same as [S]. */
    fun observeOrders(balanceId: Long, userId: Long, types: InstrumentTypeList, kind: OrderKind?): Flowable<OrdersState> =
        S(balanceId, userId, types, kind)

    fun hasPendingOrders(balanceId: Long): Single<Boolean> =
        I(null, balanceId, OrderKind.DEFERRED).map { it.orders.isNotEmpty() }

    /** The portfolio's totals of [subscription], again each time they change. */
    fun j(subscription: Subscription): Flowable<AssetsState> =
        ApiEvents.event(AssetsState::class.java, "portfolio.assets-state").version("1.0")
            .filter(subscription.id, "subscription_id")
            .exec()

    companion object {
        /** How many open positions [requestPositions] asks for at most. */
        const val POSITIONS_PAGE = 1000
    }
}
