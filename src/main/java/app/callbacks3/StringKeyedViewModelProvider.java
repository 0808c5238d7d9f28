package app.callbacks3;

import com.quavenor.core.rx.DisposableStateHost;

public final class StringKeyedViewModelProvider implements po.c_2 {

    public final po.b_2 configProvider;

    public final PortfolioFactory portfolioFactory;

    public final javax.inject.Provider<DisposableStateHost> rxSchedulers;

    public StringKeyedViewModelProvider(po.b_2 lazyProvider, PortfolioFactory portfolioFactory, javax.inject.Provider featureClientProvider) {
        this.configProvider = lazyProvider;
        this.portfolioFactory = portfolioFactory;
        this.rxSchedulers = featureClientProvider;
    }

    @Override
    public final Object get() {
        // The config string is taken from the held value. The portfolio source and schedulers are
        // resolved on each get(), giving a new OrderAnalytics each time.
        String config = (String) this.configProvider.a;
        io.reactivex.Flowable portfolioProviderSource = (io.reactivex.Flowable) this.portfolioFactory.get();
        DisposableStateHost rxSchedulers = this.rxSchedulers.get();
        return new OrderAnalytics(config, portfolioProviderSource, rxSchedulers);
    }
}
