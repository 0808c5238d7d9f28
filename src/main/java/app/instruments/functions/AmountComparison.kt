package app.instruments.functions

import java.math.BigDecimal

/** Compares an amount typed in (a [BigDecimal]) with a limit given as a Double, by value. */
operator fun BigDecimal.compareTo(other: Double): Int = compareTo(BigDecimal.valueOf(other))
