package extensions

/** The value, or 0 when it is null. */
fun Int?.orZero(): Int = this ?: 0

/** The value, or 0.0 when it is null. */
fun Double?.orZero(): Double = this ?: 0.0
