package numbers

/** Number helpers for values that may be missing or typed in by the user. */
object NumberUtils {
    /** The typed value, a comma taken as the decimal point; 0.0 when it is empty or not a number. */
    @JvmStatic
    fun parseDouble(input: String?): Double =
        input?.trim()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    /** A balance as the server sends it, 0 when it sends none. */
    @JvmStatic
    fun toBalance(value: java.math.BigDecimal?): java.math.BigDecimal = value ?: java.math.BigDecimal.ZERO

    /** The number of decimal digits to show: [precision], never below 0. */
    @JvmStatic
    fun toPrecision(precision: Int): Int = precision.coerceAtLeast(0)

    /**
     * The number of decimal digits of a precision given as a number: a step below 1 counts its
     * digits (0.01 gives 2), a value of 1 or more is the digit count itself (2.0 gives 2).
     */
    @JvmStatic
    fun toPrecision(precision: Double): Int =
        if (precision > 0.0 && precision < 1.0) Math.round(-Math.log10(precision)).toInt()
        else toPrecision(precision.toInt())

    @JvmStatic
    fun longOrZero(value: Long?): Long = value ?: 0L

    @JvmStatic
    fun doubleOrZero(value: Double?): Double = value ?: 0.0

    /** The value, or 0.0 when it is missing: the same as [doubleOrZero]. */
    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    /** The value, or 0 when it is missing: the same as [longOrZero]. */
    @JvmStatic
    fun orZero(value: Long?): Long = value ?: 0L

    /** True for a present value above 0. */
    @JvmStatic
    fun isPositive(value: Long?): Boolean = value != null && value > 0L
}
