// Stand-in for androidx.core:core's Supplier (not served here).
package androidx.core.util;

/** Gives a value. */
public interface Supplier<T> {
    T get();
}
