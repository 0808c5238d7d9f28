/*
 * Builds a new TrailingOptionManager on each get from the chart data and loading state supplied by
 * the two InstrumentsModule providers. Java evaluates the arguments left to right, so the chart
 * data provider is queried before the loading state provider, and nothing is cached between calls.
 */
package app.callbacks4;

import auth.ChartData;
import auth.LoadingState;
import inject.Provider;
import modules.InstrumentsModule;

import com.quavenor.instruments.TrailingOptionManager;

public final class TrailingOptionManagerProvider implements Provider {
    public final InstrumentsModule.ChartDataProvider firstProvider;
    public final InstrumentsModule.LoadingStateProvider secondProvider;

    public TrailingOptionManagerProvider(InstrumentsModule.ChartDataProvider chartDataProvider,
                                         InstrumentsModule.LoadingStateProvider loadingStateProvider) {
        this.firstProvider = chartDataProvider;
        this.secondProvider = loadingStateProvider;
    }

    @Override
    public final Object get() {
        return new TrailingOptionManager((ChartData) this.firstProvider.get(), (LoadingState) this.secondProvider.get());
    }
}
