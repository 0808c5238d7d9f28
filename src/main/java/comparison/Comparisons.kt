package comparison

/** Comparisons of values that may be missing. */
object Comparisons {
    /** Orders [a] and [b] by their natural order; a missing value comes first. */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
