/*
 * Assembles a MarginCalculator each time get() is called, pulling each dependency from the
 * component providers passed to the constructor. Each call therefore returns a new calculator
 * built from whatever those providers give at that moment. The constructor only stores the
 * providers and queries none of them, so the order of the calls inside get() is the only order in
 * which dependencies are resolved.
 */
package app.marginal.trade;

import app.account.Session2;
import app.dispatch.QuotesSource;

import auth.LoadingState;

import balance.BalanceMediator;

import calculator.CalculatorInput;

import checks.Preconditions2;

import com.quavenor.instrument.quantitytools.QuantityManagerImpl;
import com.quavenor.instruments.InstrumentRepository;
import com.quavenor.margin.calculations.MarginCalculations;

import marginaldi.MarginalComponent;
import marginaldi.MarginalModule;

import provider.Provider;

public final class MarginalDependenciesProvider implements Provider {
    /**
     * Supplies the LoadingState passed as the calculator's fourth argument, whatever the field
     * name suggests.
     */
    public final MarginalComponent.LoadingStateProvider accountProvider;
    /**
     * Supplies the CalculatorInput passed as the calculator's last argument.
     */
    public final MarginalComponent.CalculatorInputProvider assetProvider;
    public final MarginalComponent.InstrumentRepositoryProvider instrumentRepositoryProvider;
    /**
     * Queried once per get(), before the quantity manager is chosen.
     */
    public final MarginalComponent.ExtraProvider priceProvider;
    /**
     * Supplies the BalanceMediator, the calculator's first argument.
     */
    public final MarginalComponent.BalanceMediatorProvider sessionProvider;
    /**
     * Supplies the Session2, the calculator's second argument.
     */
    public final MarginalComponent.Session2Provider userProvider;
    /**
     * Supplies the QuotesSource, the calculator's third argument.
     */
    public final MarginalComponent.QuotesSourceProvider settingsProvider;


    public MarginalDependenciesProvider(MarginalComponent.BalanceMediatorProvider sessionProvider,
                                        MarginalComponent.Session2Provider userProvider,
                                        MarginalComponent.QuotesSourceProvider settingsProvider,
                                        MarginalComponent.LoadingStateProvider accountProvider,
                                        MarginalComponent.ExtraProvider priceProvider,
                                        MarginalComponent.InstrumentRepositoryProvider instrumentRepositoryProvider,
                                        MarginalModule module,
                                        MarginalComponent.CalculatorInputProvider assetProvider) {
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.accountProvider = accountProvider;
        this.priceProvider = priceProvider;
        this.instrumentRepositoryProvider = instrumentRepositoryProvider;
        this.assetProvider = assetProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to its expected class; a provider that yields another type
        // fails with ClassCastException before the calculator exists.
        BalanceMediator balanceMediator = (BalanceMediator) this.sessionProvider.get();
        Session2 session = (Session2) this.userProvider.get();
        QuotesSource quotesSource = (QuotesSource) this.settingsProvider.get();
        LoadingState loadingState = (LoadingState) this.accountProvider.get();
        this.priceProvider.get();
        // The quantity manager is the shared QuantityManagerImpl instance, not something injected,
        // so every calculator built here uses the same one.
        QuantityManagerImpl quantityManager = QuantityManagerImpl.INSTANCE;
        // The repository is read directly from the component held by the provider, bypassing that
        // provider's get().
        InstrumentRepository repository = this.instrumentRepositoryProvider.component.instrumentRepository();
        MarginCalculations.Companion companion = MarginCalculations.Companion;
        // The calculations companion is checked against null before it is passed to the
        // calculator.
        Preconditions2.checkNotNull(companion);
        CalculatorInput calculatorInput = (CalculatorInput) this.assetProvider.get();
        // The argument order must follow MarginCalculator's constructor: balance mediator,
        // session, quotes source, loading state, quantity manager, repository, calculations
        // companion and calculator input.
        return new MarginCalculator(
                balanceMediator,
                session,
                quotesSource,
                loadingState,
                quantityManager,
                repository,
                companion,
                calculatorInput);
    }
}
