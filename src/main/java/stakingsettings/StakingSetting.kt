package stakingsettings

import java.math.BigDecimal

/**
 * One staking option: the least amount it takes ([minAmount]), its term as a length in milliseconds
 * ([duration], for ordering), the same term in whole days as shown to the user ([period]) and the
 * rate it pays ([rate]).
 */
data class StakingSetting(val minAmount: BigDecimal, val duration: Long, val period: Int, val rate: BigDecimal = BigDecimal.ZERO) {
    /** The value the option is shown by: its [rate]. */
    val value: BigDecimal
        get() = rate
}
