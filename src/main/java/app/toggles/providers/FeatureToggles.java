package app.toggles.providers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The values of the app's feature toggles, by toggle name. */
public final class FeatureToggles {
    private volatile Map<?, ?> values = Collections.emptyMap();

    public Map<?, ?> getValues() {
        return values;
    }

    /** The toggles' state: their values. */
    public Map<?, ?> getState() {
        return values;
    }

    public void setState(Map<?, ?> state) {
        values = state;
    }

    /** A state holding a copy of {@code newValues}, to be set as {@link #getState()}. */
    public Map<?, ?> createState(Map<String, Object> newValues) {
        return new HashMap<>(newValues);
    }

    /** Takes {@code newValues} as the toggles' values; without {@code force} an equal map changes nothing. */
    public void update(Map<?, ?> newValues, boolean force) {
        if (force || !newValues.equals(values)) {
            values = new HashMap<>(newValues);
        }
    }
}
