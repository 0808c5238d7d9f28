/*
 * Builds an AldaFenFaqViewModel for a given FAQ screen. The API, balance mediator and live-data
 * holder come from the providers in FaqDependencies, and analytics comes from the component behind
 * bonusAnalyticsProvider.
 */
package app.aldafen.di;

import app.balance.BalanceMediator;
import app.aldafen.AldaFenApi;
import app.aldafen.faq.FaqDependencies;
import app.livedata.LiveDataHolder;
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqScreen;
import com.quavenor.deposit_bonus.ui.faq.AldaFenFaqViewModel;

public final class AldaFenFaqFactory implements FaqViewModelProvider {
    public final FaqDependencies dependencies;

    public AldaFenFaqFactory(FaqDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final AldaFenFaqViewModel createViewModel(AldaFenFaqScreen screen) {
        FaqDependencies deps = this.dependencies;
        // Analytics bypasses the provider's get() and calls provideStore directly, so it needs no
        // cast. The other values are cast and throw ClassCastException on a wrong type.
        return new AldaFenFaqViewModel(screen, (AldaFenApi) deps.aldaFenApiProvider.get(), (BalanceMediator) deps.balanceMediatorProvider.get(), deps.bonusAnalyticsProvider.component.provideStore(), (LiveDataHolder) deps.liveDataHolderProvider.get());
    }
}
