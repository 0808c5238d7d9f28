/*
 * Supplies a new PositionStreamHolder on every get. It is built from a String read from the
 * factory and the Flowable that PortfolioFactory returns. Unlike AssetNamedProvider, it takes no
 * DisposableStateHost.
 */
package app.callbacks3;

public final class NamedViewModelProvider implements dagger.internal.Provider {

    public final dagger.internal.Factory name;

    public final PortfolioFactory portfolioFactory;

    public NamedViewModelProvider(dagger.internal.Factory lazyProvider, PortfolioFactory portfolioFactory) {
        this.name = lazyProvider;
        this.portfolioFactory = portfolioFactory;
    }

    @Override
    public final Object get() {
        String name = (String) this.name.get();
        io.reactivex.Flowable portfolioProviderSource = (io.reactivex.Flowable) this.portfolioFactory.get();
        return new PositionStreamHolder(name, portfolioProviderSource);
    }
}
