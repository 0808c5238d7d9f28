package com.quavenor.core.microservices.features.response;

import com.google.gson.JsonElement;

import java.util.Objects;

/**
 * A feature switch from the features service: its name, its status ("enabled", "disabled", ...),
 * its parameters as JSON and, for a feature aimed at one screen or push, that target. Java, so
 * Kotlin callers may read the getters as properties or call them.
 */
public final class Feature {

    private final String name;
    private final String status;
    private final JsonElement params;
    private final String target;
    /** The version of the feature's rules; null (as the service leaves it) stands for 1. */
    private final Integer version;

    public Feature(String name, String status, JsonElement params, String target) {
        this(name, status, params, target, 1);
    }

    public Feature(String name, String status, JsonElement params, String target, Integer version) {
        this.name = name;
        this.status = status;
        this.params = params;
        this.target = target;
        this.version = version;
    }

    /** The version of the feature's rules, 1 unless the service gives another. */
    public int getVersion() {
        return version == null ? 1 : version;
    }

    public String getName() {
        return name;
    }

    public String name() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String status() {
        return status;
    }

    /** The feature's parameters; null when it has none. */
    public JsonElement getParams() {
        return params;
    }

    public JsonElement params() {
        return params;
    }

    /** What the feature is aimed at; null or blank for everything. */
    public String getTarget() {
        return target;
    }

    public boolean isDisabled() {
        return "disabled".equals(status);
    }

    /** Every status but "disabled" turns the feature on. */
    public boolean isEnabled() {
        return status != null && !isDisabled();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Feature)) return false;
        Feature other = (Feature) o;
        return Objects.equals(name, other.name) && Objects.equals(status, other.status)
                && Objects.equals(params, other.params) && Objects.equals(target, other.target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, status, params, target);
    }
}
