package com.quavenor.staking.common.data.models

import java.math.BigDecimal

/** The amount a user holds in one staking option. */
data class StakingBalance(val amount: BigDecimal) {
    /** The same as [amount], in the call form its Java-style users take. */
    fun amount(): BigDecimal = amount
}
