package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for iterables.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** A new list of the items in iteration order; empty for null. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        List<T> list = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                list.add(item);
            }
        }
        return list;
    }
}
