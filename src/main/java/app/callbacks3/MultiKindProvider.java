package app.callbacks3;

import analytics.Analytics;
import app.callbacks7.ExpirationState;
import app.trading.option.ExpirableInstrumentService;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.instrument.expirable.ExpirationDataSource;

import deals.DealLimits;

// Builds one of two objects, chosen by kind, from the given providers.
public final class MultiKindProvider implements po.c_2 {
    public final int kind;
    public final po.c_2 firstProvider;
    public final po.c_2 secondProvider;
    public final po.c_2 thirdProvider;

    public MultiKindProvider(po.c_2 firstProvider, po.c_2 secondProvider, po.c_2 thirdProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // kind 0 reads the values the second and third providers hold, without calling get().
        // Other kinds call get() on all three.
        switch (kind) {
            case 0: {
                Analytics analytics = (Analytics) ((TpslComponentImpl.ProfileSupplier) firstProvider).get();
                // Unboxing throws NullPointerException if the held value is null.
                int intValue = (Integer) ((po.b_2) secondProvider).a;
                InstrumentType instrumentType = (InstrumentType) ((po.b_2) thirdProvider).a;
                // The int goes first and analytics second, which is not the order of the
                // providers.
                return new AssetChartRequest(intValue, analytics, instrumentType);
            }
            default: {
                ExpirationDataSource dataSource = (ExpirationDataSource) firstProvider.get();
                ExpirationState expirationState = (ExpirationState) secondProvider.get();
                DealLimits dealLimits = (DealLimits) thirdProvider.get();
                return new ExpirableInstrumentService(dataSource, expirationState, dealLimits);
            }
        }
    }
}
