/*
 * When run, sets the chart source to null and then removes the stored candle-size listener from
 * the chart callback. This reverses the listener registration that ProfitMaskRunnable makes
 * through the same callback type.
 */
package app.functions9;

import app.chart.ChartSource;
import app.rx.Action;
import com.quavenor.core.gl.ProChartCallback;

public final class ChartCleanupRunnable implements Action {

    public final ChartWindowListener candleSizeListener;

    public final ChartSource chartSource;

    public final ProChartCallback chartCallback;

    public ChartCleanupRunnable(ChartSource chartSource, ProChartCallback chartCallback, ChartWindowListener candleSizeListener) {
        this.chartSource = chartSource;
        this.chartCallback = chartCallback;
        this.candleSizeListener = candleSizeListener;
    }

    @Override
    public final void run() {
        this.chartSource.set(null);
        ChartWindowListener s = this.candleSizeListener;
        chartCallback.removeCandleSizeChangeListener(s);
    }
}
