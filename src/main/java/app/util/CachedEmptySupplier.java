/*
 * Supplier that makes a new Placeholder on each call; EmptyHolder memoizes it, so one instance is
 * shared.
 */
package app.util;

import com.google.common.base.Supplier;

public final class CachedEmptySupplier implements Supplier {
    public CachedEmptySupplier() {
    }

    @Override
    public final Object get() {
        return new EmptyHolder.Placeholder(0);
    }
}
