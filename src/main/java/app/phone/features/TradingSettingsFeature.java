package app.phone.features;

import app.features.FeaturesProvider;

/** The trading settings feature, over the app's feature flags; built by {@link MarginalFeatureFactory}. */
public final class TradingSettingsFeature {
    public final FeaturesProvider featuresProvider;

    public TradingSettingsFeature(FeaturesProvider featuresProvider) {
        this.featuresProvider = featuresProvider;
    }
}
