package source

import app.account.PortfolioDataSourceImpl
import app.callbacks4.IndexedPredicate
import app.types.InstrumentTypeList
import com.quavenor.core.Core
import com.quavenor.core.microservices.portfolio.response.PortfolioOrder
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.position.adapter.PortfolioOrderAdapter
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import invest.deal.PipelineMapper
import io.reactivex.Flowable

/**
 * The [PortfolioSource] of the signed-in account, read from the portfolio service's streams
 * ([PortfolioDataSourceImpl], which follows the account, its balance and the instrument types
 * that are on). The service's positions are given as [PortfolioPositionAdapter]s.
 */
object PortfolioServiceSource : PortfolioSource {

    override fun observeOpenPositions(): Flowable<List<Position>> =
        PortfolioDataSourceImpl.positions.map { open -> open.map<PortfolioPosition, Position>(::PortfolioPositionAdapter) }

    override fun observePositionStates(): Flowable<List<Position>> =
        PortfolioDataSourceImpl.positionsRaw.map { all -> all.map<PortfolioPosition, Position>(::PortfolioPositionAdapter) }

    /** The assets of the instrument types that the positions are on (one that closes too), merged into one map. */
    override fun observeAssets(): Flowable<Map<Int, Asset>> =
        PortfolioDataSourceImpl.positionsRaw
            .map { open -> open.map { it.instrumentType }.distinct() }
            .distinctUntilChanged()
            .switchMap { types ->
                if (types.isEmpty()) return@switchMap Flowable.just(emptyMap<Int, Asset>())
                val repository = (Core.getInstance() as IQHorApplication).instrumentRepository()
                Flowable.combineLatest(types.map { repository.observeAssets(it) }) { maps ->
                    maps.fold(HashMap<Int, Asset>()) { all, map -> all.apply { @Suppress("UNCHECKED_CAST") putAll(map as Map<Int, Asset>) } }
                }
            }

    /**
     * The positions that closed since the account's stream began, latest last: a position is
     * closed in the one state that the service sends as it closes ([PortfolioDataSourceImpl.positionsRaw]).
     * The empty seed is skipped, so the first list is that of the service's latest state.
     */
    override fun observeClosedPositions(): Flowable<List<Position>> =
        PortfolioDataSourceImpl.positionsRaw
            .scan(LinkedHashMap<String, PortfolioPosition>()) { closed, state ->
                LinkedHashMap(closed).apply {
                    state.filter { it.status == PortfolioPosition.Status.CLOSED }.forEach { put(it.id, it) }
                }
            }
            .skip(1)
            .map { closed -> closed.values.map<PortfolioPosition, Position>(::PortfolioPositionAdapter) }
            .distinctUntilChanged()

    /**
     * The pending orders: the deferred orders (waiting for their price) of the account's balance, as
     * first-commit [PipelineMapper]'s last kind asks the service for them and follows its order state
     * for them, folded into an [app.orders.storage.OrdersStorage] whose orders ([IndexedPredicate] 14)
     * are listed, again for each account and set of instrument types that are on; none until the
     * service's first answer. Its readers share one request and one subscription ([pendingOrders]).
     */
    override fun observePendingOrders(): Flowable<List<Order>> =
        pendingOrders.observe()
            .startWith(emptyList<Order>())
            .distinctUntilChanged()

    /**
     * The one stream of the pending orders that all readers of [observePendingOrders] share, as the
     * service's other streams are shared ([PortfolioDataSourceImpl]): the service is asked once for each
     * account, balance and set of instrument types (not again as the server's clock offset changes), and
     * a new reader first gets the latest orders.
     */
    private val pendingOrders: RxLiveStreamSupplier<List<Order>> by lazy {
        RxLiveStreamSupplier.simple(
            "Portfolio pending orders",
            PortfolioDataSourceImpl.accountTripleStream
                .map { (account, _, types) -> Triple(account, account.balanceId, InstrumentTypeList(types)) }
                .distinctUntilChanged()
                .switchMap { accountBalanceTypes ->
                    @Suppress("UNCHECKED_CAST")
                    PipelineMapper(10).invoke(accountBalanceTypes) as Flowable<Any>
                }
                .map { storage ->
                    @Suppress("UNCHECKED_CAST")
                    (IndexedPredicate(14).invoke(storage) as List<PortfolioOrder>).map<PortfolioOrder, Order>(::PortfolioOrderAdapter)
                }
        )
    }

    /** The distinct expiration times of the open positions that have one, earliest first. */
    override fun observeExpirations(): Flowable<List<Long>> =
        observeOpenPositions()
            .map { open -> open.map { it.expirationTime }.filter { it > 0L }.distinct().sorted() }
            .distinctUntilChanged()

    /**
     * The service's positions name no currency, so there is no rate to convert: an empty map,
     * again on each change of the positions.
     */
    override fun observeRates(): Flowable<Map<String, Double>> =
        PortfolioDataSourceImpl.positions.map { emptyMap<String, Double>() }.distinctUntilChanged()

    /** Not loading once the service's first positions have come. */
    override fun observeState(): Flowable<Boolean> =
        PortfolioDataSourceImpl.positions.map { false }.distinctUntilChanged()
}
