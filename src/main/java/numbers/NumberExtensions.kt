package numbers

import java.math.BigDecimal

/** The value, or 0.0 when it is null. */
fun Double?.orZero(): Double = this ?: 0.0

/** The typed number as a BigDecimal; 0 when the text is not a number. */
fun String.toBigDecimalSafe(): BigDecimal = trim().toBigDecimalOrNull() ?: BigDecimal.ZERO
