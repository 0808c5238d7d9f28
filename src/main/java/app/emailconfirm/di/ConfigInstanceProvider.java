/*
 * Provider that returns the GlobalConfig singleton on every get, so all callers share one object.
 * Dagger's null check fails if INSTANCE is null.
 */
package app.emailconfirm.di;

import config.GlobalConfig;

public final class ConfigInstanceProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        GlobalConfig config = GlobalConfig.INSTANCE;
        dagger.internal.Preconditions.checkNotNullFromProvides(config);
        return config;
    }
}
