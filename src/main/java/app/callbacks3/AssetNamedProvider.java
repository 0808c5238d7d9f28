package app.callbacks3;

import com.quavenor.core.rx.DisposableStateHost;

public final class AssetNamedProvider implements po.c_2 {

    public final po.b_2 assetName;

    public final PortfolioFactory portfolioFactory;

    public final po.c_2 rxProvider;

    public AssetNamedProvider(po.b_2 lazyProvider, PortfolioFactory portfolioFactory, po.c_2 provider) {
        this.assetName = lazyProvider;
        this.portfolioFactory = portfolioFactory;
        this.rxProvider = provider;
    }

    @Override
    public final Object get() {
        // The name is read as a held value without get(). The portfolio source and schedulers are
        // resolved on every call.
        String name = (String) this.assetName.a;
        io.reactivex.Flowable portfolioProviderSource = (io.reactivex.Flowable) this.portfolioFactory.get();
        DisposableStateHost rxSchedulers = (DisposableStateHost) this.rxProvider.get();
        return new PopupLiveDataObserver(name, portfolioProviderSource, rxSchedulers);
    }
}
