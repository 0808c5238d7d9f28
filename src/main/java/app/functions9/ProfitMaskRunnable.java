/*
 * When run, copies the currency's mask and dollar rate into the chart window as its profit mask
 * text and dollar rate. It then registers the candle-size listener on the chart callback.
 * ChartCleanupRunnable removes it through the matching remove call.
 */
package app.functions9;

import app.rx.Action;
import com.quavenor.core.gl.ChartWindow;
import com.quavenor.core.gl.ProChartCallback;
import com.quavenor.core.microservices.configuration.response.Currency;

public final class ProfitMaskRunnable implements Action {

    public final ChartWindow chartWindow;

    public final Currency currency;

    public final ProChartCallback chartCallback;

    public final ChartWindowListener candleSizeListener;

    public ProfitMaskRunnable(ChartWindow chartWindow, Currency currency, ProChartCallback chartCallback, ChartWindowListener candleSizeListener) {
        this.chartWindow = chartWindow;
        this.currency = currency;
        this.chartCallback = chartCallback;
        this.candleSizeListener = candleSizeListener;
    }

    @Override
    public final void run() {
        // A null currency throws NullPointerException at getMask, before the window or the
        // callback is touched.
        Currency c = currency;
        String s = c.getMask();
        ChartWindow chartWindow = this.chartWindow;
        chartWindow.setProfitMaskText(s);
        chartWindow.setDollarRate(c.getDollarRate());

        chartCallback.addCandleSizeChangeListener(candleSizeListener);
    }
}
