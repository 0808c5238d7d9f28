package googlepay

import java.math.BigDecimal

/** How a deposit amount becomes the price that Google Pay shows. */
object GooglePayUnits {
    /** Deposit amounts are already in whole currency units, so the price is the amount itself. */
    val amountDivisor: BigDecimal = BigDecimal.ONE
}
