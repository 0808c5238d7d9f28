package app.callbacks3;

import com.quavenor.portfolio.PortfolioProvider;

public final class PortfolioFactory implements po.c_2 {
    @Override
    public final Object get() {
        // Every call returns the source of the shared cached provider instance.
        return PortfolioProvider.CachedPortfolioProvider.INSTANCE.providerSource();
    }
}
