/*
 * Builds a new CashbackAssetSelectorViewModel on each get call from six dependencies held by
 * injected providers and components. Four dependencies come from each holder's own get call, cast
 * to the constructor's parameter types. Prefs and config are read instead through the component
 * field of their providers. Each call creates a new view model; whether the dependencies it
 * receives are shared depends on what the providers return.
 */
package cashback.asset.selector;

import analytics.CashbackAnalytics;
import app.analytics.CashbackAnalyticsProvider;

import assets.AssetsRepository;
import assets.AssetsRepositoryProvider;

import cashback.di.CashbackComponentImpl;

import common.CommonComponent;

import com.quavenor.cashback.ui.asset_selector.CashbackAssetSelectorViewModel;
import com.quavenor.config.Config;
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs;

import instruments.InstrumentsRepository;

import livedata.LiveDataHolder;

import inject.Provider;

public final class CashbackAssetSelectorViewModelFactory implements Provider {
    public final CashbackComponentImpl.InstrumentsRepositoryProvider instrumentsProvider;
    public final CashbackComponentImpl.CrossLogoutUserPrefsProvider prefsProvider;
    public final AssetsRepositoryProvider assetsProvider;
    public final CashbackComponentImpl.ConfigProvider configProvider;
    /**
     * Despite the name, this component's get supplies the LiveDataHolder passed to the view model.
     */
    public final CommonComponent sessionProvider;
    /**
     * Despite the name, this provider supplies the CashbackAnalytics instance.
     */
    public final CashbackAnalyticsProvider settingsProvider;

    public CashbackAssetSelectorViewModelFactory(
            CashbackComponentImpl.InstrumentsRepositoryProvider instrumentsProvider,
            CashbackComponentImpl.CrossLogoutUserPrefsProvider prefsProvider,
            AssetsRepositoryProvider assetsProvider,
            CashbackComponentImpl.ConfigProvider configProvider,
            CommonComponent sessionProvider,
            CashbackAnalyticsProvider settingsProvider
    ) {
        this.instrumentsProvider = instrumentsProvider;
        this.prefsProvider = prefsProvider;
        this.assetsProvider = assetsProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        InstrumentsRepository instruments = (InstrumentsRepository) instrumentsProvider.get();
        // Prefs and config bypass the provider's get and are taken from the component each
        // provider holds.
        CrossLogoutUserPrefs prefs = prefsProvider.component.crossLogoutUserPrefs();
        AssetsRepository assets = (AssetsRepository) assetsProvider.get();
        Config config = configProvider.component.config();
        LiveDataHolder session = (LiveDataHolder) sessionProvider.get();
        // Each cast fails with ClassCastException if a provider yields another type, so provider
        // wiring must match these types.
        CashbackAnalytics analytics = (CashbackAnalytics) settingsProvider.get();

        return new CashbackAssetSelectorViewModel(
                instruments,
                prefs,
                assets,
                config,
                session,
                analytics
        );
    }
}
