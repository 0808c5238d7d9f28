package numbers

/** Compares numbers that come from arithmetic or typing, where a tiny difference counts as none. */
object NumberComparator {
    /**
     * -1, 0 or 1 as [a] is below, about equal to or above [b]; values closer than [epsilon] are
     * equal.
     */
    @JvmStatic
    fun compare(a: Double, b: Double, epsilon: Double): Int = when {
        Math.abs(a - b) < epsilon -> 0
        a < b -> -1
        else -> 1
    }
}
