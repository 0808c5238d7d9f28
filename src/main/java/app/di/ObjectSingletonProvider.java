/*
 * Returns the static ObjectHolder instance, read at each get call and passed through
 * Preconditions2.checkNotNull.
 */
package app.di;

import holders.ObjectHolder;
import inject.Provider;
import preconditions.Preconditions2;

public final class ObjectSingletonProvider implements Provider {
    @Override
    public final Object get() {
        ObjectHolder holder = ObjectHolder.instance;
        Preconditions2.checkNotNull(holder);
        return holder;
    }
}
