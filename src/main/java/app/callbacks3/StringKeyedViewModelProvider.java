/*
 * Supplies a new OrderAnalytics on every get. It reads a String from the factory, the Flowable
 * that PortfolioFactory returns and a DisposableStateHost, and passes them in that order.
 */
package app.callbacks3;

import com.quavenor.core.rx.DisposableStateHost;

public final class StringKeyedViewModelProvider implements dagger.internal.Provider {

    public final dagger.internal.Factory configProvider;

    public final PortfolioFactory portfolioFactory;

    public final javax.inject.Provider<DisposableStateHost> rxSchedulers;

    /**
     * The raw javax.inject.Provider is kept in a field typed for DisposableStateHost. A provider
     * of another type therefore throws ClassCastException only inside get.
     */
    public StringKeyedViewModelProvider(dagger.internal.Factory lazyProvider, PortfolioFactory portfolioFactory, javax.inject.Provider featureClientProvider) {
        this.configProvider = lazyProvider;
        this.portfolioFactory = portfolioFactory;
        this.rxSchedulers = featureClientProvider;
    }

    @Override
    public final Object get() {
        String config = (String) this.configProvider.get();
        io.reactivex.Flowable portfolioProviderSource = (io.reactivex.Flowable) this.portfolioFactory.get();
        DisposableStateHost rxSchedulers = this.rxSchedulers.get();
        return new OrderAnalytics(config, portfolioProviderSource, rxSchedulers);
    }
}
