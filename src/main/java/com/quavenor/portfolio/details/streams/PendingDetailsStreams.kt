/*
 * Builds the reactive streams for a detail screen of one pending order, identified by orderId.
 * detailsStream turns each distinct emission of that order into an OrderDetails holding the order,
 * its open asset and its currency, and is wrapped by RxExt.replayShared. Most of the base-class
 * flows are mapped from this one stream, so they see the same snapshots: item lists, close prices,
 * chart binding, balance text and cancellation. Only createMaybeFlow and getDistinctTicks read
 * their sources directly.
 */
package com.quavenor.portfolio.details.streams

import chart.PositionsChartHelper
import com.quavenor.core.Core
import com.quavenor.core.ext.RxExt
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.UIConfig
import com.quavenor.portfolio.position.Order
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.Singles
import logging.Logs
import app.account.InstrumentRepository2
import portfolio.PortfolioManager
import state.PortfolioState
import state.TextStateUpdate
import streams.BaseDetailsStreams

class PendingDetailsStreams(val orderId: String,
                            uiConfig: UIConfig,
                            positionFormat: PositionFormat) : BaseDetailsStreams(uiConfig, positionFormat) {

    companion object {
        private val TAG = Logs.tagOf(PendingDetailsStreams::class)
    }

    /**
     * The cast throws ClassCastException when Core.getInstance() is not an IQHorApplication, so
     * this class can only be built in that application.
     */
    private val marginInstrumentRepository: InstrumentRepository2 =
            (Core.getInstance() as IQHorApplication).getMarginInstrumentsRepository()

    // Order details (order, asset, currency) for the pending order, rebuilt on each distinct order update
    private val detailsStream: Flowable<OrderDetails> = RxExt.replayShared(
            PortfolioManager
                    .getOrdersFlowable(PortfolioProvider.cachedPortfolioProvider, orderId)
                    .distinctUntilChanged()
                    .switchMapSingle { order ->
                        val asset = instrumentRepository
                                .findOpenAsset(order.assetId, order.instrumentType)
                                .firstOrError()

                        // activeId is narrowed with toInt() for the lookup. firstOrError fails
                        // with NoSuchElementException if the source completes without emitting.
                        val currency = configuration
                                .getCurrency(order.activeId.toInt())
                                .firstOrError()

                        // zip emits once both lookups succeed, and the first error from either
                        // fails the Single. switchMapSingle then ends detailsStream with that
                        // error. A newer order emission disposes the lookup still running for an
                        // older one, so stale details never arrive after fresh ones.
                        Singles
                                .zip(asset, currency) { a, c -> OrderDetails(order, a, c) }
                    })

    override fun getTag() = TAG

    /**
     * Only the first snapshot, as a Single. createUpdatesFlow below keeps emitting on every
     * snapshot.
     */
    override fun createPositionsFlow() = detailsStream
            .map { getPreparedItems(it.asset, it.currency, listOf(it.order)) }
            .firstOrError()

    override fun createUpdatesFlow() = detailsStream
            .map { getPreparedItems(it.asset, it.currency, listOf(it.order)) }

    override fun createClosePriceFlow() = detailsStream
            .map { it.order }

    /** The order's details, the snapshot that [createCloseCompletable] cancels. */
    fun currentDetails(): Single<OrderDetails> = detailsStream.firstOrError()

    /** The order with its asset and currency, again on each of its updates. */
    fun orderDetails(): Flowable<OrderDetails> = detailsStream

    /** The pending order [order], again on each of its updates. */
    fun orderUpdates(order: Order): Flowable<Order> = detailsStream
            .map { it.order }
            .filter { it.id == order.id }

    /**
     * Ticks come from the margin repository, not from detailsStream. distinctUntilChanged drops a
     * tick only when it equals the one just before it.
     */
    fun getDistinctTicks(order: Order) = marginInstrumentRepository
            .getAssetFlowable(order.assetId, order.instrumentType)
            .map { event ->
                MarginInstrumentsModel.eventTickTradeToAssetTick(event, order)
            }
            .distinctUntilChanged()

    /**
     * close runs on the first snapshot only, so later order changes do not affect the result.
     */
    override fun createCloseFlow() = detailsStream
            .map { close(it.order) }
            .firstOrError()

    override fun getPositionUpdates() = detailsStream
            .map { c -> PortfolioState(listOf(c.order), 1) }

    /**
     * Snapshots whose order has a null instrumentType are skipped. If the stream completes before
     * a non-null one arrives, the Single errors.
     */
    override fun createChangesFlow() = detailsStream
            .filter { it.order.instrumentType != null }
            .map { listOf(it.order) }
            .firstOrError()

    /**
     * OrderDetails has no equals override, so the comparison looks at the order alone. An asset-
     * or currency-only change does not rebind, and switchMapCompletable disposes the previous
     * binding when the order changes.
     */
    override fun bindChartUpdates(window: ChartWindow,
                                                    callback: ProChartCallback,
                                                    commonHelper: PositionsChartHelper) =
            detailsStream
                    .distinctUntilChanged(BiPredicate<OrderDetails, OrderDetails> { old, new -> old.order == new.order })
                    .switchMapCompletable { commonHelper.bindWindow(window, callback, listOf(it.order)) }

    /**
     * Each read of this getter builds a new Flowable. The balance text flow restarts only when
     * order.balance differs from the previous snapshot.
     */
    override val balanceStates: Flowable<TextStateUpdate>
        get() = detailsStream
                .distinctUntilChanged(BiPredicate<OrderDetails, OrderDetails> { old, new ->
                    old.order.balance == new.order.balance
                })
                .switchMap { orderDetails -> BalanceUiUpdateHelper.balanceStates(orderDetails.order, this) }

    /**
     * Cancels the order as it stood in the first snapshot.
     */
    override fun createCloseCompletable(): Completable {
        return detailsStream.firstOrError().flatMapCompletable { PortfolioManager.cancelOrder(it.order) }
    }

    /**
     * Completes empty if the order source or the asset lookup completes without an element.
     * createOrderItem also receives the live orders flowable, not only the first order.
     */
    override fun createMaybeFlow() = PortfolioManager
            .getOrdersFlowable(PortfolioProvider.cachedPortfolioProvider, orderId)
            .let { orders ->
                orders.firstElement()
                        .flatMap { order ->
                            instrumentRepository
                                    .findOpenAsset(order.assetId, order.instrumentType)
                                    .firstElement()
                                    .map { asset -> order to asset }
                        }
                        .map { (order, asset) -> createOrderItem(order, asset, orders) }
            }

    /**
     * Plain class, so two instances compare by identity. Stream operators that need value
     * comparison compare the order field explicitly.
     */
    class OrderDetails(val order: Order, val asset: Asset, val currency: Currency) {
        /** The line the order's sell confirmation is shown under: its asset's name. */
        val info: String get() = asset.name
    }

    /** What the pending order's price row is worked out for: the order ([item]) as it stands. */
    class Params(val item: Order)

    /** The position that the pending order opened: its id ([positionId]). */
    class Data(val positionId: Long)

    /** A change of the pending order: it came ([Add]), changed ([Update]) or went ([Remove]). */
    sealed class Event {
        /**
         * Update keeps both the old and the new order, while Remove keeps only the old one.
         */
        class Add(val order: Order) : Event()
        class Update(val old: Order, val new: Order) : Event()
        class Remove(val old: Order) : Event()
    }
}
