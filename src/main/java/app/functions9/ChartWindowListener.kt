/*
 * Answers a chart window's candle requests by subscribing to the asset's candle stream on a new
 * thread. Each emission goes to the window through CandlesLambda, and errors go to SwitchLambda
 * kind 0, which logs a warning. Only the latest candle subscription is kept in the shared
 * composite.
 */
package app.functions9

import app.chart.CandlesLambda
import app.market.Candles
import com.quavenor.core.gl.CandlesRequestListener
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.rx.RxSchedulers

class ChartWindowListener(
    val asset: Asset,
    val chartWindow: ChartWindow,
    val source: PositionTpslSource,
    val disposables: io.reactivex.disposables.CompositeDisposable
) : CandlesRequestListener {
    private var candlesDisposable: io.reactivex.disposables.Disposable? = null

    override fun onCandlesRequested(size: Int, count: Int, tabIndex: String) {
        val candles = Candles.source
        val assetId = asset.assetId
        val disposable = candles.api.observeCandles(assetId, size)
            .subscribeOn(RxSchedulers.newThreadScheduler)
            .subscribe(
                FunctionConsumer(CandlesLambda(chartWindow, 4), 0),
                ThrowableConsumer(SwitchLambda(source, 0), 0)
            )
        // CompositeDisposable.remove also disposes, so the previous candle stream stops before the
        // new one is tracked; without this, every request would leave another stream running.
        candlesDisposable?.let { disposables.remove(it) }
        candlesDisposable = disposable
        disposables.add(disposable)
    }
}
