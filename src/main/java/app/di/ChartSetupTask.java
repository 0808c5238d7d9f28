/*
 * Configures the host ChartLoader's chartWindow on whatever thread runs it, blocking in
 * ChartLibrary.await first.
 */
package app.di;

import com.quavenor.core.CoreServices;
import com.quavenor.core.data.prefs.Prefs;
import com.quavenor.core.data.prefs.TradingPrefs;
import com.quavenor.core.gl.ChartLibrary;
import com.quavenor.core.gl.ChartWindow;

/**
 * Chart setup task that awaits chart library readiness, then applies the scale factor,
 * stored preferences, time-scale padding and feature flags to the chart window.
 */
public final class ChartSetupTask implements Runnable {
    public final ChartLoader host;
    public final float scaleOffset;

    public ChartSetupTask(ChartLoader host, float scaleOffset) {
        this.host = host;
        this.scaleOffset = scaleOffset;
    }

    @Override
    public final void run() {
        // Nothing below runs until this returns, so window setup never starts early.
        ChartLibrary.await();
        ChartLoader loader = this.host;
        ChartWindow window = loader.chartWindow;
        loader.configurator.configure(window);
        // The looked-up dimension is divided by 20, so a dimension of 40 gives a scale factor of
        // 2.0.
        window.commonSetScaleFactor(CoreServices.getDimension(2131165565) / 20.0f);
        // Only a null check on TradingPrefs.instance; the values are read from the static prefs
        // field.
        TradingPrefs.instance.getClass();
        Prefs prefs = TradingPrefs.prefs;
        window.tabSetHighLowVisible(prefs.getBoolean("hi_low_chart", true));
        float offset = this.scaleOffset;
        // Only the third argument is nonzero, and it carries scaleOffset widened to double.
        window.setTimeScaleBarXOffsetAndPadding(0.0d, 0.0d, (double) offset, 0.0d);
        // An unset preference reads as true and is sent as 1; false sends 0.
        window.setFirstDOSellExperience(prefs.getBoolean("first_do_sell_experience", true) ? 1 : 0);
        // The eight feature keys are applied to the host one by one, in this order.
        ChartLoader.applyFeature(this.host, "strikes-display-mode");
        ChartLoader.applyFeature(this.host, "fx-option-strikes-display-mode");
        ChartLoader.applyFeature(this.host, "show-itm-on-chart");
        ChartLoader.applyFeature(this.host, "fx-option-payout-limit");
        ChartLoader.applyFeature(this.host, "margin-trailing-stop");
        ChartLoader.applyFeature(this.host, "smiles-in-blitz");
        ChartLoader.applyFeature(this.host, "trailing-improvements");
        ChartLoader.applyFeature(this.host, "no-negative-pnl");
    }
}
