/*
 * Builds a new IslamicRepositoryImpl on each get() call, first pulling its five dependencies from
 * the stores given to the constructor. The casts in get() define what each field must supply,
 * whatever its name suggests. Nothing here caches the result, so any sharing of the repository has
 * to come from the caller.
 */
package islamic;

import appcomponent.AppComponent;

import balance.BalanceMediator;

import com.quavenor.core.data.config.ApiConfig;
import com.quavenor.islamic.data.IslamicRepositoryImpl;

import app.di.providers2.DelegatingProvider;

import phoneconfirmation.Provider;

import features.FeaturesProvider;

import auth.SocketConnectionState;

public final class IslamicRepositoryFactory implements Provider {
    public final DelegatingProvider dependencyProvider;
    public final AppComponent.PreferenceStore preferenceProvider;
    public final AppComponent.ConfigStore sessionProvider;
    public final AppComponent.SettingsStore serviceProvider;
    public final AppComponent.StorageStore configProvider;

    public IslamicRepositoryFactory(DelegatingProvider delegatingProvider, AppComponent.PreferenceStore preferenceStore, AppComponent.ConfigStore configStore, AppComponent.SettingsStore settingsStore, AppComponent.StorageStore storageStore) {
        this.dependencyProvider = delegatingProvider;
        this.preferenceProvider = preferenceStore;
        this.sessionProvider = configStore;
        this.serviceProvider = settingsStore;
        this.configProvider = storageStore;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its store yields another type. For example,
        // sessionProvider must yield a FeaturesProvider and serviceProvider a
        // SocketConnectionState.
        IslamicDependencies islamicDependencies = (IslamicDependencies) this.dependencyProvider.get();
        BalanceMediator balanceMediator = (BalanceMediator) this.preferenceProvider.get();
        FeaturesProvider featuresProvider = (FeaturesProvider) this.sessionProvider.get();
        SocketConnectionState socketConnectionState = (SocketConnectionState) this.serviceProvider.get();
        ApiConfig apiConfig = (ApiConfig) this.configProvider.get();
        return new IslamicRepositoryImpl(islamicDependencies, balanceMediator, featuresProvider, socketConnectionState, apiConfig);
    }
}
