/*
 * Dagger provider that builds a new ZaldaLiaHolder on each get() call, passing the current values
 * of the session provider and then the config provider.
 */
package app.zenmerio.lambdas;

import app.zenmerio.ZenmeRioComponent;

public final class DependencyProvider implements dagger.internal.Provider {

    public final ZenmeRioComponent.SessionProvider sessionProvider;
    public final ZenmeRioComponent.ConfigProvider configProvider;

    public DependencyProvider(ZenmeRioComponent.SessionProvider sessionProvider, ZenmeRioComponent.ConfigProvider configProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return new ZaldaLiaHolder(sessionProvider.get(), configProvider.get());
    }
}
