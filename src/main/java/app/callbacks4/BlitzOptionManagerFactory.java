/*
 * Dagger provider that builds a BlitzOptionManager from three other providers: chart data,
 * portfolio streams and features.
 */
package app.callbacks4;

import app.account.PortfolioStreams;

import app.features.FeaturesProvider;

import app.injection.Providers;

import auth.ChartData;

import com.quavenor.instruments.BlitzOptionManager;

public final class BlitzOptionManagerFactory implements dagger.internal.Provider {
    /**
     * Supplies the ChartData passed first to the manager's constructor.
     */
    public final Providers.ChartDataProvider clientProvider;
    public final Providers.PortfolioStreamsProvider quotesProvider;
    public final Providers.FeaturesProviderSupplier ratesProvider;

    public BlitzOptionManagerFactory(Providers.ChartDataProvider chartDataProvider, Providers.PortfolioStreamsProvider portfolioStreamsProvider, Providers.FeaturesProviderSupplier featuresProviderSupplier) {
        this.clientProvider = chartDataProvider;
        this.quotesProvider = portfolioStreamsProvider;
        this.ratesProvider = featuresProviderSupplier;
    }

    @Override
    public final Object get() {
        // Each get call asks all three providers for a value and constructs a new manager; whether
        // the dependencies are shared instances is decided by those providers, not by this
        // factory.
        return new BlitzOptionManager((ChartData) this.clientProvider.get(), (PortfolioStreams) this.quotesProvider.get(), (FeaturesProvider) this.ratesProvider.get());
    }
}
