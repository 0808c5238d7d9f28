/*
 * Groups nine providers that ViewModelFactory resolves on each createProvider call to build a
 * MarginTpslViewModel2. The fields are final and set once in the constructor. The casts in
 * ViewModelFactory fix what each provider must yield: resourcesProvider a ConfirmationStore,
 * analyticsProvider a BalanceMediator, schedulerProvider a LiveDataHolder and assetProvider a
 * FeaturesProvider.
 */
package app.callbacks3;

import com.quavenor.core.rx.DisposableStateHost;

import common.CommonComponent;

// Holds the dependencies that ViewModelFactory passes to TpslViewModel2.
public final class ConfirmationDependencies {

    public final CandleMapper resourcesProvider;

    public final TpslComponentImpl.SessionSupplier analyticsProvider;

    /**
     * Must yield a Boolean, which ViewModelFactory unboxes, so a null value throws
     * NullPointerException.
     */
    public final dagger.internal.Factory isMargin;

    public final CommonComponent schedulerProvider;

    /**
     * Must yield an Integer, which is unboxed the same way.
     */
    public final dagger.internal.Factory expirationSeconds;

    public final dagger.internal.Factory instrumentType;

    public final TpslComponentImpl.SettingsSupplier assetProvider;

    public final SwitchingProvider tpslProvider;

    public final javax.inject.Provider<DisposableStateHost> rxSchedulers;

    /**
     * The raw featureClientProvider is stored in a field typed for DisposableStateHost, so a
     * provider yielding another type only fails with ClassCastException when ViewModelFactory
     * reads it.
     */
    public ConfirmationDependencies(CandleMapper candleMapper, TpslComponentImpl.SessionSupplier sessionSupplier, dagger.internal.Factory lazyProvider, CommonComponent commonComponent, dagger.internal.Factory lazyProvider2, dagger.internal.Factory lazyProvider3, TpslComponentImpl.SettingsSupplier settingsSupplier, SwitchingProvider switchingProvider, javax.inject.Provider featureClientProvider) {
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
