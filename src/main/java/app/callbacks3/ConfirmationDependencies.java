package app.callbacks3;

import com.quavenor.core.rx.DisposableStateHost;

import common.CommonComponent;

// Holds the dependencies that ViewModelFactory passes to TpslViewModel2.
public final class ConfirmationDependencies {

    public final CandleMapper resourcesProvider;

    public final TpslComponentImpl.SessionSupplier analyticsProvider;

    public final po.b_2 isMargin;

    public final CommonComponent schedulerProvider;

    public final po.b_2 expirationSeconds;

    public final po.b_2 instrumentType;

    public final TpslComponentImpl.SettingsSupplier assetProvider;

    public final SwitchingProvider tpslProvider;

    public final javax.inject.Provider<DisposableStateHost> rxSchedulers;

    /**
     * isMargin, expirationSeconds and instrumentType are read by ViewModelFactory as held values,
     * not through get(). Their types must be Boolean, Integer and InstrumentType.
     */
    public ConfirmationDependencies(CandleMapper candleMapper, TpslComponentImpl.SessionSupplier sessionSupplier, po.b_2 lazyProvider, CommonComponent commonComponent, po.b_2 lazyProvider2, po.b_2 lazyProvider3, TpslComponentImpl.SettingsSupplier settingsSupplier, SwitchingProvider switchingProvider, javax.inject.Provider featureClientProvider) {
        this.resourcesProvider = candleMapper;
        this.analyticsProvider = sessionSupplier;
        this.isMargin = lazyProvider;
        this.schedulerProvider = commonComponent;
        this.expirationSeconds = lazyProvider2;
        this.instrumentType = lazyProvider3;
        this.assetProvider = settingsSupplier;
        this.tpslProvider = switchingProvider;
        this.rxSchedulers = featureClientProvider;
    }
}
