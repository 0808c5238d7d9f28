/*
 * Returns the static CoreUtils instance from get, passed first through
 * Preconditions2.checkNotNull.
 */
package app.di;

import com.quavenor.core.util.CoreUtils;
import inject.Provider;
import preconditions.Preconditions2;

public final class CoreUtilsProvider implements Provider {
    @Override
    public final Object get() {
        CoreUtils utils = CoreUtils.instance;
        Preconditions2.checkNotNull(utils);
        return utils;
    }
}
