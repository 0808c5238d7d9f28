/*
 * Shares one Placeholder instance, made on first get by CachedEmptySupplier and returned by every
 * later call.
 */
package app.util;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class EmptyHolder {
    /**
     * Suppliers.memoize calls the delegate only once, is thread-safe, and caches the result.
     */
    public static final Supplier<Placeholder> emptySupplier = Suppliers.memoize(new CachedEmptySupplier());

    public static final class Placeholder {
        public Placeholder() {
        }

        public Placeholder(int i) {
        }
    }
}
