package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutBonusPreset
import java.math.BigDecimal

interface CashoutAmountBonusSetter {
    fun setPreset(preset: CashoutBonusPreset)
    fun setAmount(amount: BigDecimal?)
}
