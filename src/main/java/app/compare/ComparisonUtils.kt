package app.compare

/** Comparisons of plain values. */
object ComparisonUtils {
    /** Negative, zero or positive as [a] is less than, equal to or greater than [b]. */
    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
