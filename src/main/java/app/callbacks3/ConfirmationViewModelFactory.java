/*
 * Builds a TakeProfitAnalytics when kind is 0 and a BalanceHintViewModel for any other kind,
 * creating a new object on each get. The three providers are stored untyped and cast to different
 * supplier classes in each branch. The kind given must therefore match the concrete providers
 * passed in, or get throws ClassCastException.
 */
package app.callbacks3;

import analytics.Analytics;
import balance.BalanceMediator;
import balancehint.BalanceHintComponent;
import common.CommonComponent;
import hints.BalanceHintResources;
import livedata.LiveDataHolder;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs;
import com.quavenor.dialogs.balancehint.BalanceHintViewModel;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.tpsl.TakeProfitAnalytics;

// Builds one of two objects, chosen by kind, from the given providers.
public final class ConfirmationViewModelFactory implements dagger.internal.Provider {
    public final int kind;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;

    /**
     * The kind comes last, after the three providers.
     */
    public ConfirmationViewModelFactory(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Analytics analytics = (Analytics) ((TpslComponentImpl.ProfileSupplier) this.firstProvider).get();
                // The second and third providers must be InstanceFactory objects holding an
                // Integer and an InstrumentType. The Integer is unboxed, so a null value throws.
                int intValue = (Integer) ((dagger.internal.InstanceFactory) this.secondProvider).get();
                InstrumentType instrumentType = (InstrumentType) ((dagger.internal.InstanceFactory) this.thirdProvider).get();
                // The int goes first, ahead of the Analytics, so the constructor order differs
                // from the provider order.
                return new TakeProfitAnalytics(intValue, analytics, instrumentType);
            }
            default: {
                BalanceMediator balanceMediator = (BalanceMediator) ((BalanceHintComponent.BalanceMediatorSupplier) this.firstProvider).get();
                // The prefs are read from the supplier's component field rather than through get.
                CrossLogoutUserPrefs prefs = ((BalanceHintComponent.UserPrefsSupplier) this.secondProvider).component.crossLogoutUserPrefs();
                // The resources object is created fresh here, not taken from a provider.
                BalanceHintResources resources = new BalanceHintResources();
                LiveDataHolder liveDataHolder = (LiveDataHolder) ((CommonComponent) this.thirdProvider).get();
                return new BalanceHintViewModel(balanceMediator, prefs, resources, liveDataHolder);
            }
        }
    }
}
