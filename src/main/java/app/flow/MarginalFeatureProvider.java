/*
 * Dagger provider that builds a new MarginalFeatureImpl on every get(). It combines a PromoRouter,
 * a MarginalFlagSource and the ChartDisplayManager singleton.
 */
package app.flow;

import app.di.SimpleSingletonProvider;

import auth.ChartDisplayManager;

import com.quavenor.core.features.marginal.MarginalFeatureImpl;

public final class MarginalFeatureProvider implements dagger.internal.Provider {
    public final SimpleSingletonProvider featureFlags;
    public final javax.inject.Provider<PromoRouter> userProvider;
    public final dagger.internal.Provider sourceProvider;

    public MarginalFeatureProvider(javax.inject.Provider userProvider, dagger.internal.Provider provider, SimpleSingletonProvider simpleSingletonProvider) {
        this.userProvider = userProvider;
        this.sourceProvider = provider;
        this.featureFlags = simpleSingletonProvider;
    }

    @Override
    public final Object get() {
        // Dependencies are resolved on every call in a fixed order: user provider, source
        // provider, then feature flags. The scoping of those providers decides whether instances
        // are shared between results.
        PromoRouter promoRouter = this.userProvider.get();
        MarginalFlagSource marginalSource = (MarginalFlagSource) this.sourceProvider.get();
        this.featureFlags.get();
        ChartDisplayManager chartDisplayManager = ChartDisplayManager.INSTANCE;
        return new MarginalFeatureImpl(promoRouter, marginalSource, chartDisplayManager);
    }
}
