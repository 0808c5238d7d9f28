package streams

import chart.PositionsChartHelper
import com.quavenor.core.Core
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PositionFormat
import com.quavenor.portfolio.UIConfig
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.position.Order
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import model.Body
import model.OrderBody
import pending.AssetOrderItem
import pending.MarginOrderItem
import pending.PendingListItem
import state.PortfolioState
import state.TextStateUpdate
import app.account.InstrumentRepository2

/**
 * The streams of a deal's details screen, and what they are built from: the assets
 * ([instrumentRepository]), the currencies ([configuration]) and the formats ([uiConfig],
 * [positionFormat]). A subclass says which deal the streams are about.
 */
abstract class BaseDetailsStreams(
    val uiConfig: UIConfig,
    val positionFormat: PositionFormat
) {

    /** The assets of the app, which the deal's asset is looked up in. */
    protected val instrumentRepository: InstrumentRepository2 =
        (Core.getInstance() as IQHorApplication).getMarginInstrumentsRepository()

    /** The currencies the server lists. */
    protected val configuration = Configuration()

    /** The format of the deal's amounts and prices: [positionFormat]. */
    val format: PositionFormat
        get() = positionFormat

    /** The asset and currency last combined for the deal, for lookups that need them later. */
    val assetCache = OpenDetailsStreams.AssetCurrencyCache()

    abstract fun getTag(): String

    /** The list items of the deal, once. */
    abstract fun createPositionsFlow(): Single<out List<PendingListItem>>

    /** The list items of the deal, on each change. */
    abstract fun createUpdatesFlow(): Flowable<out List<PendingListItem>>

    /** The deal each time its close price may have changed. */
    abstract fun createClosePriceFlow(): Flowable<*>

    /** The body of the screen for its close action. */
    abstract fun createCloseFlow(): Single<out Body>

    abstract fun getPositionUpdates(): Flowable<PortfolioState>

    /** The deals of the screen, once one is known. */
    abstract fun createChangesFlow(): Single<out List<*>>

    /** Shows the deal on the chart [window] for as long as the result is subscribed. */
    abstract fun bindChartUpdates(window: ChartWindow, callback: ProChartCallback, commonHelper: PositionsChartHelper): Completable

    /** The texts of the balance panel. */
    abstract val balanceStates: Flowable<TextStateUpdate>

    /** Closes (cancels) the deal. */
    abstract fun createCloseCompletable(): Completable

    /** The list item of the deal, when the deal and its asset are known. */
    abstract fun createMaybeFlow(): Maybe<out PendingListItem>

    /** The list items of [orders] on [asset], amounts in [currency]. */
    protected fun getPreparedItems(asset: Asset, currency: Currency, orders: List<Order>): List<PendingListItem> {
        positionFormat.update(asset, currency)
        return orders.map { order -> orderItem(order, asset) }
    }

    /** The body of the screen for closing [order]. */
    protected fun close(order: Order): Body = OrderBody(order)

    /**
     * The list item of [order] on [asset], amounts in the currency the format was last updated
     * with; [orders] is the order's stream, which the item does not read.
     */
    @Suppress("UNUSED_PARAMETER")
    protected fun createOrderItem(order: Order, asset: Asset, orders: Flowable<Order>): PendingListItem =
        orderItem(order, asset)

    /** A margin order shows its count, price and direction; any other order its asset, amount and time. */
    private fun orderItem(order: Order, asset: Asset): PendingListItem =
        if (order.instrumentType?.isMarginal == true) {
            MarginOrderItem(
                positionFormat.formatWithCurrency(order.count, asset, false),
                positionFormat.formatMinorUnits(order.price),
                order.isCall
            )
        } else {
            AssetOrderItem(
                asset.image,
                asset.ticker,
                asset.name,
                positionFormat.toString(order.amount()),
                PositionFormat.formatDate(order.createTime(), true)
            )
        }

    /** Looks currencies up in the server's list. */
    class Configuration {
        /** The currency whose id is [id], once the list has it. */
        fun getCurrency(id: Int): Flowable<Currency> =
            ConfigurationRequests.getCurrencies()
                .toFlowable()
                .flatMapIterable { it }
                .filter { it.id == id.toLong() }
    }
}
