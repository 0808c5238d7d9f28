package app.functions9

import chart.PositionsChartHelper
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.portfolio.position.Order
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Shows the pending order's lines on [chartWindow] (the chart of [asset], priced in [currency]) for
 * as long as the result is subscribed; it never completes by itself.
 */
@Suppress("UNUSED_PARAMETER")
fun PendingDetailsStreams.bindChart(
    chartWindow: ChartWindow,
    chartCallback: ProChartCallback,
    asset: Asset,
    currency: Currency,
): Completable = bindChartUpdates(chartWindow, chartCallback, PositionsChartHelper())

/**
 * The pending order's changes as events: its first state as [PendingDetailsStreams.Event.Add], each
 * later one as an [PendingDetailsStreams.Event.Update] from the order before.
 */
val PendingDetailsStreams.detailsStream: Flowable<PendingDetailsStreams.Event>
    get() = Flowable.defer {
        var last: Order? = null
        createClosePriceFlow().map<PendingDetailsStreams.Event> { order ->
            val previous = last
            last = order
            if (previous == null) PendingDetailsStreams.Event.Add(order)
            else PendingDetailsStreams.Event.Update(previous, order)
        }
    }
