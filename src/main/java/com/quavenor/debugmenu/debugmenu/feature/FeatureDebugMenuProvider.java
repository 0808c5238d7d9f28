/*
 * Builds a new FeaturesViewModel on every get call, first pulling a FeatureSource from one
 * provider and then a FeaturesProvider from the other.
 */
package com.quavenor.debugmenu.debugmenu.feature;

import app.debugmenu.di.DebugMenuComponentImpl;

import featureconfig.FeaturesProvider;
import app.chat.passcode.FeatureSource;

public final class FeatureDebugMenuProvider implements phoneconfirmation.Provider {
    public final DebugMenuComponentImpl.ValueProvider $viewModelProvider;
    public final DebugMenuComponentImpl.NonNullProvider $useCaseProvider;

    public FeatureDebugMenuProvider(DebugMenuComponentImpl.ValueProvider valueProvider, DebugMenuComponentImpl.NonNullProvider nonNullProvider) {
        this.$viewModelProvider = valueProvider;
        this.$useCaseProvider = nonNullProvider;
    }

    @Override
    public final Object get() {
        // Both providers are asked again on each get, and this class keeps no result between
        // calls. A provider that returns a different type makes the cast throw ClassCastException.
        FeatureSource featureSource = (FeatureSource) this.$viewModelProvider.get();
        FeaturesProvider featuresProvider = (FeaturesProvider) this.$useCaseProvider.get();
        return new FeaturesViewModel(featureSource, featuresProvider);
    }
}
