/*
 * Builds a new MarginalTradeHelper on every get() from seven injected providers, and each provider
 * is queried once per call. Judged by the casts in get(), prefsProvider yields the
 * MarginCalculator, marketProvider the PendingRepository and userSettingsProvider the
 * InstrumentFlagStore. rxSchedulerProvider yields the DisposableStateHost,
 * marginCalculationsProvider the MarginCalculations.Calculator and tradeParamsProvider the
 * AuthSession.
 */
package app.marginal.trade;

import com.quavenor.instrument.confirmation.BuyHelper;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.BuyHelperProvider;
import com.quavenor.instrument.marginal.MarginalTradeHelper;
import com.quavenor.margin.calculations.MarginCalculations;
import com.quavenor.core.rx.DisposableStateHost;

import auth.AuthSession;

import instrumentflags.InstrumentFlagStore;

import marginaldi.MarginalComponent;

import pending.PendingRepository;

import provider.Provider;

public final class MarginalProvider implements Provider {
    /**
     * Yields the BuyHelper, the fourth argument of the helper.
     */
    public final BuyHelperProvider buyHelper;
    public final Provider marginCalculationsProvider;
    public final Provider marketProvider;
    public final Provider prefsProvider;
    public final Provider rxSchedulerProvider;
    public final MarginalComponent.AuthSessionProvider tradeParamsProvider;
    public final Provider userSettingsProvider;

    public MarginalProvider(Provider prefsProvider,
                            Provider marketProvider,
                            Provider userSettingsProvider,
                            BuyHelperProvider buyHelper,
                            Provider rxSchedulerProvider,
                            Provider marginCalculationsProvider,
                            MarginalComponent.AuthSessionProvider tradeParamsProvider) {
        this.prefsProvider = prefsProvider;
        this.marketProvider = marketProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.buyHelper = buyHelper;
        this.rxSchedulerProvider = rxSchedulerProvider;
        this.marginCalculationsProvider = marginCalculationsProvider;
        this.tradeParamsProvider = tradeParamsProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried in argument order. Any provider that returns an object of the
        // wrong class throws ClassCastException at its cast, and the providers after it are not
        // queried.
        return new MarginalTradeHelper((MarginCalculator) this.prefsProvider.get(),
                (PendingRepository) this.marketProvider.get(),
                (InstrumentFlagStore) this.userSettingsProvider.get(),
                (BuyHelper) this.buyHelper.get(),
                (DisposableStateHost) this.rxSchedulerProvider.get(),
                (MarginCalculations.Calculator) this.marginCalculationsProvider.get(),
                (AuthSession) this.tradeParamsProvider.get());
    }
}
