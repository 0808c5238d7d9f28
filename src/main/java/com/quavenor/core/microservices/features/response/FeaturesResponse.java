package com.quavenor.core.microservices.features.response;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The features service's answer: the feature switches with their status (read from its JSON).
 * Kotlin callers read {@link #getFeatures()} as the property {@code features}.
 */
public final class FeaturesResponse {

    @SerializedName("features")
    private final List<Feature> features;

    public FeaturesResponse(List<Feature> features) {
        this.features = features;
    }

    /** The switches; none when the answer listed none. */
    public List<Feature> getFeatures() {
        return features != null ? features : Collections.emptyList();
    }
}
