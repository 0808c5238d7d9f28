/*
 * Returns the static ChartDisplayManager instance from get, with no null check.
 */
package app.di;

import auth.ChartDisplayManager;
import inject.Provider;

public final class SimpleSingletonProvider implements Provider {
    @Override
    public final Object get() {
        return ChartDisplayManager.instance;
    }
}
