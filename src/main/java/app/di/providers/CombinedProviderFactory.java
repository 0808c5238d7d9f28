/*
 * A Dagger provider that builds a new left-panel navigator on each get call from a router and a
 * popup repository taken from two injected providers. The router is fetched before the repository.
 * Nothing is cached here, so each call asks both providers again.
 */
package app.di.providers;

import component.AppComponent;
import app.di.LeftPanelRouter;
import app.popup.PopupRepository;

public final class CombinedProviderFactory implements dagger.internal.Provider {
    public final AppComponent.LeftPanelRouterProvider firstProvider;
    public final AppComponent.PopupRepositoryProvider secondProvider;

    public CombinedProviderFactory(AppComponent.LeftPanelRouterProvider firstProvider,
                                   AppComponent.PopupRepositoryProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        LeftPanelRouter left = (LeftPanelRouter) firstProvider.get();
        PopupRepository right = (PopupRepository) secondProvider.get();
        return new LeftPanelNavigatorImpl(left, right);
    }

}
