/*
 * Implements CancelViewModelProvider by reading the live-data holder, API, bonus events and
 * balance mediator from CancelDependencies each time a view model is requested.
 */
package app.aldafen.di;

import app.balance.BalanceMediator;
import app.bonus.BonusEvents;
import app.aldafen.AldaFenApi;
import app.aldafen.cancel.CancelDependencies;
import app.livedata.LiveDataHolder;
import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo;
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel;

/**
 * Builds one CancelAldaFenViewModel per cancellation info and takes every other argument from
 * the component's providers.
 */
public final class CancelViewModelFactory implements CancelViewModelProvider {
    public final CancelDependencies component;

    public CancelViewModelFactory(CancelDependencies component) {
        this.component = component;
    }

    @Override
    public final CancelAldaFenViewModel createViewModel(AldaFenCancellationInfo info) {
        CancelDependencies deps = this.component;
        // The providers are read on every call, so each view model gets whatever they return at
        // that moment. A provider yielding another type fails here with ClassCastException.
        return new CancelAldaFenViewModel(info, (LiveDataHolder) deps.liveDataHolderProvider.get(), (AldaFenApi) deps.aldaFenApiProvider.get(), (BonusEvents) deps.bonusEventsProvider.get(), (BalanceMediator) deps.balanceMediatorProvider.get());
    }
}
