package comparison

/** Comparisons used by sorting comparators. */
object ValueComparisons {

    /** Oldest first. */
    @JvmStatic
    fun compareTimes(left: Long, right: Long): Int = left.compareTo(right)
}
