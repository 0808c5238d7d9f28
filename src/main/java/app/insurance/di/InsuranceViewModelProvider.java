/*
 * Acts as a dependency provider whose get() pulls one value from each of four injected providers
 * and passes them, cast to their expected types, into the view model constructor. Nothing is
 * cached here, so whether dependencies are shared depends only on the wrapped providers.
 */
package app.insurance.di;

import com.quavenor.insurance.ui.trade_room_delegate.InsuranceLanteRelViewModel;

import app.insurance.InsuranceAnalytics;
import app.insurance.InsuranceAnalyticsFactory;
import app.insurance.InsuranceResultSource;
import app.insurance.wiring.InsuranceComponentImpl;
import balance.BalanceMediator;
import common.CommonComponent;
import livedata.LiveDataHolder;

/**
 * Builds a new InsuranceLanteRelViewModel on every get(). The field names do not match what each
 * supplies: apiProvider yields the LiveDataHolder and commonProvider the BalanceMediator.
 */
public final class InsuranceViewModelProvider implements dagger.internal.Provider {
    public final CommonComponent apiProvider;
    public final InsuranceComponentImpl.RepositoryProvider stateProvider;
    public final InsuranceComponentImpl.NonNullProvider commonProvider;
    public final InsuranceAnalyticsFactory mediatorProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() runs, so these inputs can be
     * wired before their own dependencies are ready.
     */
    public InsuranceViewModelProvider(CommonComponent apiProvider, InsuranceComponentImpl.RepositoryProvider stateProvider, InsuranceComponentImpl.NonNullProvider commonProvider, InsuranceAnalyticsFactory mediatorProvider) {
        this.apiProvider = apiProvider;
        this.stateProvider = stateProvider;
        this.commonProvider = commonProvider;
        this.mediatorProvider = mediatorProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a wrapped provider returns another type. The four
        // providers are queried in the order holder, result source, mediator, analytics, which is
        // also the constructor's argument order.
        LiveDataHolder holder = (LiveDataHolder) apiProvider.get();
        InsuranceResultSource resultSource = (InsuranceResultSource) stateProvider.get();
        BalanceMediator mediator = (BalanceMediator) commonProvider.get();
        InsuranceAnalytics analytics = (InsuranceAnalytics) mediatorProvider.get();
        return new InsuranceLanteRelViewModel(holder, resultSource, mediator, analytics);
    }
}
