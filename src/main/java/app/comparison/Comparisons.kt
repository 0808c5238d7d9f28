package app.comparison

/** Orders of plain values, for comparators. */
object Comparisons {
    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b)
}
