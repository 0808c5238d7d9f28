/*
 * Serves portfolio positions, orders, order events, balances and grouped assets, and runs close
 * and cancel requests for orders. Each stream comes from a lazily built supplier or a StreamCache.
 * The getters build a new operator chain on every access. Close and cancel requests push an
 * id-update function into a processor before returning a supplier stream, and a matching release
 * runs when that stream ends.
 */
package app.account

import actions.CancelIdsRelease
import assetgroups.AssetsStateLoader
import balances.BalancesSupplierFactory
import cancelling.CancelOrdersSupplierFactory
import closing.CloseOrdersSupplierFactory
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.ext.RxExt
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.AssetsState
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.backoff.BackoffTime
import com.quavenor.core.util.Optional
import converters.OrderEventsConverter
import events.OrderEventsFilter
import flatteners.PositionsFlattener
import instruments.InstrumentsState
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import mappers.CloseIdsUpdate
import mapping.OrdersMapper
import orderids.OrderIdsState
import positions.PositionsSupplierFactory
import predicates.PositionsFilter
import rxcache.StreamCache
import servertime.ServerTime
import session.AccountManager
import transforms.OrdersTransform
import updates.CancelIdsUpdate
import java.util.LinkedHashSet

object PortfolioDataSourceImpl : PortfolioDataSource {

    /**
     * combineLatest emits only after the account, the server time offset and the instruments state
     * have each emitted once. After that, it emits again whenever any one of them changes.
     */
    val accountTripleStream: Flowable<Triple<IQAccount, Long, InstrumentsState>> =
            RxExt.subscribeOnBackground(
                Flowables.combineLatest(
                    AccountManager.accountStream(),
                    ServerTime.clock.offsetStream(),
                    InstrumentFeatureHelper.getInstrumentsState()
                )
            )

    val ordersMapper = OrdersMapper()

    /**
     * Each supplier below is created on the first read of its lazy value and then shared by every
     * getter that uses it.
     */
    val positionsSupplier = lazy(PositionsSupplierFactory(3))

    val ordersSupplier = lazy(OrdersSupplierFactory())

    val balancesSupplier = lazy(BalancesSupplierFactory(1))

    val groupedAssetsCache: StreamCache<AssetGroupTick.Type, Optional<AssetsState>, AssetsState> =
            StreamCache(AssetsStateLoader(14))

    /**
     * Carries functions that transform an OrderIdsState. Each closeOrders call pushes one such
     * function.
     */
    val closeOrdersSubject: IQBehaviorProcessor<(OrderIdsState) -> OrderIdsState> = IQBehaviorProcessor.create()

    val closeOrdersSupplier = lazy(CloseOrdersSupplierFactory(1))

    val cancelOrdersSubject: IQBehaviorProcessor<(OrderIdsState) -> OrderIdsState> = IQBehaviorProcessor.create()

    val cancelOrdersSupplier = lazy(CancelOrdersSupplierFactory(1))

    /** Current value of the backoff time source shifted by [delay]. */
    @JvmStatic
    fun timeAfter(delay: Long): Long = BackoffTime.current.get() + delay

    /** The wait before a request gives up: [base] ms after the backoff time source's current value ([timeAfter]). */
    @JvmStatic
    fun withBackoff(base: Long): Long = timeAfter(base)

    /**
     * Returns the supplier stream with no filtering or flattening, unlike positions.
     */
    override val positionsRaw: Flowable<Set<PortfolioPosition>>
        get() = positionsSupplier.value.stream()

    override val positions: Flowable<Set<PortfolioPosition>>
        get() {
            // The filter drops emissions first, and concatMapIterable then emits each element of
            // the iterable that PositionsFlattener returns, keeping their order.
            return positionsSupplier.value.stream()
                    .filter(PositionsFilter(18))
                    .concatMapIterable(PositionsFlattener(8))
        }

    override val orders: Flowable<Set<PortfolioOrder>>
        get() {
            return ordersSupplier.value.stream()
                    .map(OrdersTransform(12))
        }

    override fun getGroupedAssets(groupBy: AssetGroupTick.Type): Flowable<AssetsState> =
            groupedAssetsCache.get(groupBy)

    override val balances: Flowable<List<Portfolio>>
            get() = balancesSupplier.value.stream()

    override val orderEvents: Flowable<AudEvent<PortfolioOrder>>
        get() {
            // Reads the same orders supplier as orders, but turns the filtered emissions into add,
            // update and delete events through flatMap.
            return ordersSupplier.value.stream()
                .filter(OrderEventsFilter(19))
                .flatMap(OrderEventsConverter(20))
        }

    override fun closeOrders(ids: Set<@JvmSuppressWildcards AuthPortfolioOrder>): Flowable<Set<@JvmSuppressWildcards AuthPortfolioOrder>> {
        // The update is pushed before the supplier stream is returned. doFinally then runs
        // CloseIdsRelease for the same ids when that stream completes, errors or is cancelled.
        closeOrdersSubject.onNext(CloseIdsUpdate(ids, 17))
        return closeOrdersSupplier.value.stream()
                .doFinally(CloseIdsRelease(ids))
    }

    override fun cancelOrders(ids: LinkedHashSet<@JvmSuppressWildcards AuthPortfolioOrder>): Flowable<Set<@JvmSuppressWildcards AuthPortfolioOrder>> {
        // Follows the same pattern as closeOrders, using the cancel processor, supplier and
        // release.
        cancelOrdersSubject.onNext(CancelIdsUpdate(ids, 11))
        return cancelOrdersSupplier.value.stream()
                .doFinally(CancelIdsRelease(ids, 1))
    }
}
