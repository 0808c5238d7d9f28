package app.callbacks3;

public final class NamedViewModelProvider implements po.c_2 {

    public final po.b_2 name;

    public final PortfolioFactory portfolioFactory;

    public NamedViewModelProvider(po.b_2 lazyProvider, PortfolioFactory portfolioFactory) {
        this.name = lazyProvider;
        this.portfolioFactory = portfolioFactory;
    }

    @Override
    public final Object get() {
        // The name comes from the held value without get(), and each call builds a new
        // NamedViewModel.
        String name = (String) this.name.a;
        io.reactivex.Flowable portfolioProviderSource = (io.reactivex.Flowable) this.portfolioFactory.get();
        return new NamedViewModel(name, portfolioProviderSource);
    }
}
