/*
 * Supplies a new PopupLiveDataObserver on every get call. It reads a String from the factory, the
 * Flowable that PortfolioFactory returns and a DisposableStateHost from the third provider, then
 * passes them to the constructor in that order. Nothing is cached, so each call yields a new
 * observer.
 */
package app.callbacks3;

import com.quavenor.core.rx.DisposableStateHost;

public final class AssetNamedProvider implements dagger.internal.Provider {

    public final dagger.internal.Factory assetName;

    public final PortfolioFactory portfolioFactory;

    public final dagger.internal.Provider rxProvider;

    public AssetNamedProvider(dagger.internal.Factory lazyProvider, PortfolioFactory portfolioFactory, dagger.internal.Provider provider) {
        this.assetName = lazyProvider;
        this.portfolioFactory = portfolioFactory;
        this.rxProvider = provider;
    }

    @Override
    public final Object get() {
        String name = (String) this.assetName.get();
        io.reactivex.Flowable portfolioProviderSource = (io.reactivex.Flowable) this.portfolioFactory.get();
        DisposableStateHost rxSchedulers = (DisposableStateHost) this.rxProvider.get();
        return new PopupLiveDataObserver(name, portfolioProviderSource, rxSchedulers);
    }
}
