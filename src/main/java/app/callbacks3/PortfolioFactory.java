/*
 * Returns the provider source of the cached PortfolioProvider instance, which callers here cast to
 * an RxJava Flowable.
 */
package app.callbacks3;

import com.quavenor.portfolio.PortfolioProvider;

public final class PortfolioFactory implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return PortfolioProvider.CachedPortfolioProvider.INSTANCE.providerSource();
    }
}
