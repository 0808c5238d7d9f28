/*
 * Turns a MarginTpslArgs into a MarginTpslViewModel2 by resolving each of the nine providers in
 * ConfirmationDependencies once per createProvider call. The results and the args go to the
 * constructor together. Nothing is cached here, so every call resolves the providers again and
 * yields a new view model.
 */
package app.callbacks3;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.rx.DisposableStateHost;

import balance.BalanceMediator;
import features.FeaturesProvider;
import livedata.LiveDataHolder;

// Creates a MarginTpslViewModel2 for the given arguments from the held dependencies.
public final class ViewModelFactory implements ProviderFactory {

    public final ConfirmationDependencies dependencies;

    public ViewModelFactory(ConfirmationDependencies confirmationDependencies) {
        this.dependencies = confirmationDependencies;
    }

    @Override
    public final MarginTpslViewModel2 createProvider(MarginTpslArgs x2) {
        ConfirmationDependencies confirmationDependencies = this.dependencies;
        // The casts fix what each provider must yield. For example, resourcesProvider must give a
        // ConfirmationStore and analyticsProvider a BalanceMediator, or a ClassCastException
        // follows.
        ConfirmationStore confirmationStore = (ConfirmationStore) confirmationDependencies.resourcesProvider.get();
        BalanceMediator balanceMediator = (BalanceMediator) confirmationDependencies.analyticsProvider.get();
        // The Boolean is unboxed, so the isMargin provider must not yield null.
        boolean booleanValue = ((Boolean) confirmationDependencies.isMargin.get()).booleanValue();
        LiveDataHolder liveDataHolder = (LiveDataHolder) confirmationDependencies.schedulerProvider.get();
        // The Integer from expirationSeconds is unboxed the same way, and a null value throws
        // NullPointerException.
        int intValue = ((Integer) confirmationDependencies.expirationSeconds.get()).intValue();
        InstrumentType instrumentType = (InstrumentType) confirmationDependencies.instrumentType.get();
        FeaturesProvider featuresProvider = (FeaturesProvider) confirmationDependencies.assetProvider.get();
        TpslSelectionSource tpslSelectionSource = (TpslSelectionSource) confirmationDependencies.tpslProvider.get();
        // No explicit cast is written here because the field is typed. A provider yielding another
        // type still throws ClassCastException on this assignment.
        DisposableStateHost disposableStateHost = confirmationDependencies.rxSchedulers.get();
        // x2 goes second, between the store and the balance mediator. The order must match the
        // MarginTpslViewModel2 constructor.
        return new MarginTpslViewModel2(confirmationStore, x2, balanceMediator, booleanValue, liveDataHolder, intValue, instrumentType, featuresProvider, tpslSelectionSource, disposableStateHost);
    }
}
