package comparisons

/** Comparisons of values that may be missing. */
object ComparisonUtils {
    /** Negative, zero or positive as [a] is less than, equal to or greater than [b]; null is less than any value. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
