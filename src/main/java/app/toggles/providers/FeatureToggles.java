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

    /** Takes {@code newValues} as the toggles' values; without {@code force} an equal map changes nothing. */
    public void update(Map<?, ?> newValues, boolean force) {
        if (force || !newValues.equals(values)) {
            values = new HashMap<>(newValues);
        }
    }
}
