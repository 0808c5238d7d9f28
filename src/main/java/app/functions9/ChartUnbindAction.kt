package app.functions9

import com.quavenor.core.gl.ProChartCallback
import io.reactivex.disposables.CompositeDisposable

/**
 * Unbinds a chart from the details streams: ends the candle subscriptions in [disposables] and stops
 * [listener] from serving the chart's candle requests.
 */
class ChartUnbindAction(
    val disposables: CompositeDisposable,
    val chartCallback: ProChartCallback,
    val listener: ChartWindowListener,
) : io.reactivex.functions.Action {
    override fun run() {
        disposables.clear()
        chartCallback.removeCandleSizeChangeListener(listener)
    }
}
