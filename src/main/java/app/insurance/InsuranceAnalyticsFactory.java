/*
 * Provider that builds a new InsuranceAnalyticsImpl on each get. The new object wraps the
 * Analytics obtained from the injected feature provider.
 */
package app.insurance;

import app.analytics.Analytics;

import app.inject.Provider;
import app.insurance.wiring.InsuranceComponentImpl;

import com.quavenor.insurance.data.InsuranceAnalyticsImpl;

public final class InsuranceAnalyticsFactory implements Provider {
    public final InsuranceComponentImpl.FeatureProvider repositoryProvider;

    public InsuranceAnalyticsFactory(InsuranceComponentImpl.FeatureProvider insuranceComponentImpl_FeatureProvider) {
        this.repositoryProvider  = insuranceComponentImpl_FeatureProvider;
    }

    @Override
    public final Object get() {
        // The feature provider is queried on every call, so each wrapper gets whatever Analytics
        // that provider yields at that moment.
        return new InsuranceAnalyticsImpl((Analytics)this.repositoryProvider.get());
    }
}
