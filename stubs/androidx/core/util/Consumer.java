// Stand-in for androidx.core:core's Consumer (not served here).
package androidx.core.util;

/** Takes a value. */
public interface Consumer<T> {
    void accept(T t);
}
