/*
 * Dagger provider that builds a new feature object on each get() call, using the FeaturesProvider
 * obtained from the wrapped javax.inject provider at that moment.
 */
package app.phone.features;

import app.features.FeaturesProvider;

import com.quavenor.core.features.marginal.MarginalTradingFeatureImpl;

public final class MarginalFeatureFactory implements dagger.internal.Provider {

    public final int kind;
    public final javax.inject.Provider provider;

    public MarginalFeatureFactory(javax.inject.Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Kind 0 yields a TradingSettingsFeature; any other kind yields a
        // MarginalTradingFeatureImpl.
        switch (kind) {
            case 0:
                FeaturesProvider featuresProvider = (FeaturesProvider) provider.get();
                return new TradingSettingsFeature(featuresProvider);
            default:
                FeaturesProvider featureProvider = (FeaturesProvider) provider.get();
                return new MarginalTradingFeatureImpl(featureProvider);
        }
    }
}
