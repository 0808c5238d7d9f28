package app.util;

/** Three-way comparison of sort keys: negative, zero or positive as the first is less, equal or greater. */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }
}
