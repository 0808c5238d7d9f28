package extensions

/** The value, or 0 when it is null. */
fun Int?.orZero(): Int = this ?: 0

/** The value, or 0.0 when it is null. */
fun Double?.orZero(): Double = this ?: 0.0

/** The value, or 0 when it is null. */
fun Int?.orZeroInt(): Int = this ?: 0

/** Whether the value is true; null is not. */
val Boolean?.isTrue: Boolean get() = this == true

/** The value, or 0.0 when it is null. */
fun Double?.orDefault(): Double = this ?: 0.0

/** The text as a Double; 0.0 when it is not a number. */
fun String?.toDoubleOrZero(): Double = this?.toDoubleOrNull() ?: 0.0
