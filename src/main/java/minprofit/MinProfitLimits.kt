package minprofit

import java.math.BigDecimal

/** The bounds of the minimum profit of a pending option order, in percent. */
object MinProfitLimits {
    val range: ClosedRange<BigDecimal> = BigDecimal.ZERO..BigDecimal(100)
}
