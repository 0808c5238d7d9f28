/*
 * Null-safe emptiness check: a null collection and an empty one both count as empty.
 */
package app.util;

import java.util.Collection;

public final class CollectionUtils {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
