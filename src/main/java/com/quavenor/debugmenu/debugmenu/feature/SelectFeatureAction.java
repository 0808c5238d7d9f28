/*
 * Click callback for one feature row that hands the row's Feature to the screen state's
 * onFeatureClick handler.
 */
package com.quavenor.debugmenu.debugmenu.feature;

import com.quavenor.core.microservices.features.response.Feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectFeatureAction implements Function0 {
    public final FeaturesScreenState state;
    public final FeatureItem item;

    public SelectFeatureAction(FeaturesScreenState featuresScreenState, FeatureItem featureItem) {
        this.state = featuresScreenState;
        this.item = featureItem;
    }

    @Override
    public final Object invoke() {
        // The feature is read from the item when the callback runs, not when it is constructed.
        Feature feature = this.item.feature;
        this.state.onFeatureClick(feature);
        return Unit.INSTANCE;
    }
}
