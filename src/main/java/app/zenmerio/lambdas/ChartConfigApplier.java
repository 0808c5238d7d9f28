/*
 * Runnable whose kind selects one of three jobs. Kind 0 copies a chart template's config onto the
 * current tab, then refreshes the tabs and posts an instrument-selected event. Kind 1 passes the
 * payload to a static method of the payload's own class. Any other kind joins a collection of
 * strings into one preference value while holding a lock.
 */
package app.zenmerio.lambdas;

import app.chart.ChartTemplate;

import android.content.SharedPreferences;

import auth.ChartDisplayManager;

import com.appsflyer.internal.AFa1zSDK;
import com.google.firebase.messaging.I_2;
import com.quavenor.zenmerio.ChartIndicatorManager;
import com.quavenor.zenmerio.ChartSettingsManager;
import com.quavenor.zenmerio.model.chart.ChartConfig;
import com.quavenor.zenmerio.tools.ToolsViewModel;
import com.quavenor.core.data.model.chart.ChartColor;
import com.quavenor.core.data.model.chart.ChartType;
import com.quavenor.hor.IQApp;
import com.quavenor.hor.managers.tab.TabHelper;

public final class ChartConfigApplier implements Runnable {
    public final int kind;
    public final Object payload;

    public ChartConfigApplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChartConfig config = ((ChartTemplate) this.payload).getConfig();
                // With no config or no current tab nothing is applied, but the refresh and the
                // event below still run.
                if (config != null) {
                    TabHelper.Tab tab = TabHelper.getInstance().getCurrentTab();
                    if (tab != null) {
                        // The chart type is stored as its enum ordinal. When the config has none,
                        // the tab's current value is used, so both arguments are always set
                        // together.
                        int chartType;
                        ChartType localChartType = config.chartType;
                        if (localChartType != null) {
                            chartType = localChartType.ordinal();
                        } else {
                            chartType = tab.getChartSettings().chartType;
                        }

                        // Example: a null candleSize with a tab candle size of 60 gives 60, and a
                        // candleSize of 5 gives 5.
                        Integer localCandleSize = config.candleSize;
                        int candleSize = localCandleSize != null ? localCandleSize.intValue() :
                                tab.getChartSettings().candleSize;

                        tab.setChartTypeAndCandleSize(chartType, candleSize);

                        ChartColor localChartColor = config.chartColor;

                        // A null color maps to -1. Only a color that the switch map sends to 1
                        // turns alternative colors on; any other color, or no color, turns them
                        // off. Unlike the options below, this setting is always overwritten.
                        switch (localChartColor == null ? -1
                                : ToolsViewModel.ChartColorMapping.$SwitchMap$com$quavenor$core$data$model$chart$ChartColor[localChartColor
                                .ordinal()]) {
                            case 1:
                                tab.setAlternativeColors(true);
                                break;
                            default:
                                tab.setAlternativeColors(false);
                                break;
                        }

                        // Each remaining option is applied only when it is present; a null value
                        // leaves the current setting untouched.
                        Boolean primaryTabOption = config.primaryTabOption;
                        if (primaryTabOption != null)
                            tab.setPrimaryTabOption(primaryTabOption);

                        Boolean secondaryTabOption = config.secondaryTabOption;
                        if (secondaryTabOption != null)
                            tab.setSecondaryTabOption(secondaryTabOption);

                        Boolean displayOption = config.displayOption;
                        if (displayOption != null)
                            ChartDisplayManager.INSTANCE.setDisplayOption(displayOption.booleanValue());

                        Boolean isPelneRaEnabled = config.pelneRaEnabled;
                        if (isPelneRaEnabled != null)
                            ChartSettingsManager.INSTANCE.setPelneRaEnabled(isPelneRaEnabled.booleanValue());

                        Boolean isIndicatorsEnabled = config.indicatorsEnabled;
                        if (isIndicatorsEnabled != null)
                            ChartIndicatorManager.INSTANCE.setIndicatorsEnabled(isIndicatorsEnabled.booleanValue());
                    }
                }

                TabHelper.getInstance().refresh();
                IQApp.Companion.bus().post(new ToolsViewModel.InstrumentSelectedEvent());
                break;
            case 1:
                AFa1zSDK.e((AFa1zSDK) this.payload);
                break;
            default:
                final I_2 store = (I_2) this.payload;
                // The loop runs while holding the collection's monitor, so other code that locks
                // it cannot change it partway through.
                synchronized (store.d) {
                    final SharedPreferences.Editor editor = store.a.edit();
                    final String key = store.b;
                    StringBuilder builder = new StringBuilder();
                    // Each item is followed by the store's separator, including the last item.
                    // Example: items x and y with separator ';' give 'x;y;'.
                    for (final String s : store.d) {
                        builder.append(s);
                        builder.append(store.c);
                    }

                    // commit() writes synchronously, before the lock is released.
                    editor.putString(key, builder.toString()).commit();
                }
                break;
        }
    }
}
