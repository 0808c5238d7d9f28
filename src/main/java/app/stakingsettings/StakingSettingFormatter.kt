package app.stakingsettings

import java.math.BigDecimal

/** Formats a staking option's [StakingSetting.value] for the staking FAQ texts. */
object StakingSettingFormatter {

    /** [value] in plain digits without trailing zeros, e.g. 5.50 becomes "5.5". */
    @JvmStatic
    fun format(value: BigDecimal): String = value.stripTrailingZeros().toPlainString()
}
