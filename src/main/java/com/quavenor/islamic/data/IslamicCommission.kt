package com.quavenor.islamic.data

import java.math.BigDecimal

/** The commission of the islamic account, in percent. */
data class IslamicCommission(val percent: BigDecimal) {
    /** The commission as the screens show it: the number without trailing zeros and a percent sign, e.g. "0.5%". */
    fun getShortUiFormat(): String = percent.stripTrailingZeros().toPlainString() + "%"
}
