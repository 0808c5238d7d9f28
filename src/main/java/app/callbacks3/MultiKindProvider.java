/*
 * Builds an AssetChartRequest when kind is 0 and an ExpirableInstrumentService for any other kind,
 * with a new object on each get. Kind 0 casts its providers exactly as
 * ConfirmationViewModelFactory does for its kind 0, so both need the same three concrete
 * providers. The other branch calls get through the plain Provider interface and casts only the
 * results.
 */
package app.callbacks3;

import analytics.Analytics;
import app.callbacks7.ExpirationState;
import app.trading.option.ExpirableInstrumentService;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.instrument.expirable.ExpirationDataSource;

import deals.DealLimits;

// Builds one of two objects, chosen by kind, from the given providers.
public final class MultiKindProvider implements dagger.internal.Provider {
    public final int kind;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;

    /**
     * The kind is the last argument. A mismatch between it and the providers shows up only when
     * get is called.
     */
    public MultiKindProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics) ((TpslComponentImpl.ProfileSupplier) firstProvider).get();
                // Must be an InstanceFactory holding an Integer. Unboxing a null value throws
                // NullPointerException.
                int intValue = (Integer) ((dagger.internal.InstanceFactory) secondProvider).get();
                InstrumentType instrumentType = (InstrumentType) ((dagger.internal.InstanceFactory) thirdProvider).get();
                // The Integer goes first, ahead of the Analytics, unlike the order the providers
                // are read in.
                return new AssetChartRequest(intValue, analytics, instrumentType);
            }
            default: {
                ExpirationDataSource dataSource = (ExpirationDataSource) firstProvider.get();
                ExpirationState expirationState = (ExpirationState) secondProvider.get();
                // The results must be an ExpirationDataSource, an ExpirationState and DealLimits,
                // passed on in provider order.
                DealLimits dealLimits = (DealLimits) thirdProvider.get();
                return new ExpirableInstrumentService(dataSource, expirationState, dealLimits);
            }
        }
    }
}
