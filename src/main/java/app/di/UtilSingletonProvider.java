/*
 * Returns the static UtilHolder instance from get, passed through Preconditions2.checkNotNull on
 * each call.
 */
package app.di;

import com.quavenor.core.util.UtilHolder;
import inject.Provider;
import preconditions.Preconditions2;

public final class UtilSingletonProvider implements Provider {
    @Override
    public final Object get() {
        UtilHolder holder = UtilHolder.instance;
        Preconditions2.checkNotNull(holder);
        return holder;
    }
}
