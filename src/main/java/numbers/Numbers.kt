package numbers

/** Small helpers for values that may be missing. */
object Numbers {
    /** [value], or 0 when it is null. */
    @JvmStatic
    fun valueOrZero(value: Long?): Long = value ?: 0L
}
