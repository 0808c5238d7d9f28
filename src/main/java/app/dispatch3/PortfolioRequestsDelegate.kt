/*
 * Implements the portfolio requests interface as a single object that forwards every call to the
 * instance taken from the application component on first use. Each override passes its arguments
 * unchanged to delegate and returns its result. The helper members reach the same delegate:
 * subscribe and observe go through this object's overrides, while requestBalance and request call
 * delegate.J directly.
 */
package app.dispatch3

import app.annotation.ExperimentalApi
import app.component.ComponentHolder
import app.di.AppComponent2
import app.rx.Flowable
import app.rx.Single
import app.types.InstrumentTypeList
import com.quavenor.core.Core
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.portfolio.IPortfolioRequests
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.portfolio.response.HistoryOrders
import com.quavenor.core.microservices.portfolio.response.HistoryPositions
import com.quavenor.core.microservices.portfolio.response.OrderKind
import com.quavenor.core.microservices.portfolio.response.OrdersResponse
import com.quavenor.core.microservices.portfolio.response.OrdersState
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import com.quavenor.core.microservices.portfolio.response.PositionsState
import com.quavenor.core.microservices.portfolio.response.Subscription
import com.quavenor.hor.app.IQHorApplication
import java.util.concurrent.TimeUnit

@ExperimentalApi
object PortfolioRequestsDelegate : IPortfolioRequests {
    /**
     * Assigned once in init and never replaced, so all calls share one backing instance.
     */
    val delegate: IPortfolioRequests

    /**
     * Runs on first access to the object; if the cast or the component lookup fails,
     * initialization throws and the object cannot be used.
     */
    init {
        // The core instance must be the application that holds the app component
        Core.Companion.getInstance() as IQHorApplication
        delegate = ((IQHorApplication.componentHolder as ComponentHolder).appComponent as AppComponent2).portfolioRequests()
    }

    /** The requests calls go to: the same as [delegate]. */
    val requests: IPortfolioRequests
        get() = delegate

    /**
     * Opens a subscription to the open positions of [pairs] (each "instrument type:balance id",
     * given as text), as [J] does.
     */
    fun requestBalance(pairs: Set<*>): Single<Subscription> =
        delegate.J(pairs.mapTo(HashSet()) { it.toString() })

    /** The same as [requestBalance], for the pairs given as text. */
    fun request(pairs: Set<String>): Single<Subscription> = delegate.J(HashSet(pairs))

    /** This object, for the callers that reach it as the delegate's instance. */
    val instance: PortfolioRequestsDelegate
        get() = this

    /** The open positions of [subscription], again each time they change, as [r] gives them. */
    fun subscribe(subscription: Subscription): Flowable<PositionsState> = r(subscription)

    /** The orders on [balanceId] of [userId] for [instrumentTypes], as [S] gives them. */
    fun observe(balanceId: Long, userId: Long, instrumentTypes: InstrumentTypeList, kind: OrderKind?): Flowable<OrdersState> =
        S(balanceId, userId, instrumentTypes, kind)

    /**
     * Null instrument types, balance or kind are passed through as null; no defaults are filled in
     * here.
     */
    override fun I(instrumentTypes: List<InstrumentType>?, balanceId: Long?, kind: OrderKind?): Single<OrdersResponse> {
        return delegate.I(instrumentTypes, balanceId, kind)
    }

    override fun W(
        instrumentTypes: List<InstrumentType>?,
        balanceId: Long?,
        offset: Int,
        limit: Int
    ): Single<PositionsResponse> {
        // offset and limit go through without range checks, so paging rules are left to the
        // delegate.
        return delegate.W(instrumentTypes, balanceId, offset, limit)
    }

    override fun z(
        instrumentType: InstrumentType,
        balanceId: Long,
        userId: Long
    ): Single<HistoryPositions> {
        return delegate.z(instrumentType, balanceId, userId)
    }

    /**
     * observe reaches the delegate through this override.
     */
    override fun S(
        balanceId: Long,
        userId: Long,
        instrumentTypes: InstrumentTypeList,
        kind: OrderKind?
    ): Flowable<OrdersState> {
        return delegate.S(balanceId, userId, instrumentTypes, kind)
    }

    override fun D(
        instrumentTypes: List<InstrumentType>,
        ids: List<Int>?,
        from: Long?,
        to: Long?,
        offset: Int,
        limit: Int,
        startTime: Long?,
        endTime: Long?,
        timeUnit: TimeUnit
    ): Single<HistoryPositions> {
        // All nine arguments keep their order, and the nullable bounds from, to, startTime and
        // endTime are forwarded as given along with timeUnit.
        return delegate.D(instrumentTypes, ids, from, to, offset, limit, startTime, endTime, timeUnit)
    }

    override fun X(params: HashMap<String, Any>, from: Int): Single<List<HistoryOrders>> {
        // The same map object is handed on, so entries the caller adds afterwards belong to the
        // map the delegate received.
        return delegate.X(params, from)
    }

    override fun O(id: Long): Single<Boolean> {
        return delegate.O(id)
    }

    override fun l(id: Long): Single<Boolean> {
        return delegate.l(id)
    }

    /**
     * subscribe reaches the delegate through this override.
     */
    override fun r(subscription: Subscription): Flowable<PositionsState> {
        return delegate.r(subscription)
    }

    /**
     * requestBalance and request build their own HashSet and call delegate.J directly, so they
     * skip this override.
     */
    override fun J(pairs: MutableSet<String>): Single<Subscription> {
        return delegate.J(pairs)
    }

    override fun U(
        instrumentType: InstrumentType,
        balanceId: Long,
        userId: Long
    ): Flowable<PortfolioPosition> {
        // The type, balance and user arguments keep the same order as in z.
        return delegate.U(instrumentType, balanceId, userId)
    }

    override fun x(ids: MutableSet<String>): Single<Subscription> {
        return delegate.x(ids)
    }

    override fun y(subscription: Subscription): Flowable<OrdersState> {
        return delegate.y(subscription)
    }

    /**
     * Returns the delegate's Single unchanged; any subscribing or threading is left to the caller.
     */
    override fun a0(groupBy: AssetGroupTick.Type, balanceId: Long): Single<Subscription> {
        return delegate.a0(groupBy, balanceId)
    }

    override fun j(subscription: Subscription): Flowable<AssetsState> {
        return delegate.j(subscription)
    }
}
