/*
 * Maps order details to a Completable that keeps a chart window in step with a pending order. A
 * closed order completes at once. An open order gets three merged sources: the chart binding, a
 * chart load followed by adding the asset's tab, and a stream that sets each order version as a
 * limit order on the window via SwitchFunction1 case 0. The merge completes only after all three
 * complete, and an error from any of them ends it.
 */
package app.functions9

import app.di.ChartLoader
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.gl.ProChartCallback
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import io.reactivex.Completable

class DetailsCompletableMapper(
    private val streams: PendingDetailsStreams,
    private val chartWindow: ChartWindow,
    private val chartCallback: ProChartCallback,
    private val helper: ChartLoader,
) : kotlin.Function1<PendingDetailsStreams.OrderDetails, Completable> {
    override fun invoke(details: PendingDetailsStreams.OrderDetails): Completable {
        val fullOrder = details.order

        // Closed orders get no chart wiring at all.
        if (fullOrder.isClosed) {
            return Completable.complete()
        }

        val subscription = streams.bindChart(
            chartWindow = chartWindow,
            chartCallback = chartCallback,
            asset = details.asset,
            currency = details.currency
        )

        val loadChartStream = ChartLoader.load(helper)
            .andThen(io.reactivex.internal.operators.completable.CompletableFromAction { helper.addTab(details.asset) })

        // Replays the order changes onto the chart; only completion matters here
        val orderUpdatesStream = streams.detailsStream
            .map {
                // Each event becomes one order: the added one, the new state of an update, or the
                // old state of a removal. startWith sets the current order first, and
                // distinctUntilChanged skips repeats, so the chart is set again only when the
                // order changes.
                when (it) {
                    is PendingDetailsStreams.Event.Add -> it.order
                    is PendingDetailsStreams.Event.Update -> it.new
                    is PendingDetailsStreams.Event.Remove -> it.old
                }
            }
            .startWith(fullOrder)
            .distinctUntilChanged()
            .doOnNext(SwitchFunction1(chartWindow, 0)::invoke)
            .ignoreElements()

        return Completable.merge(
            listOf(
                subscription,
                loadChartStream,
                orderUpdatesStream
            )
        )
    }

}
