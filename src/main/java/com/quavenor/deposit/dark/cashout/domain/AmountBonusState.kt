package com.quavenor.deposit.dark.cashout.domain

import cashoutmodels.CashoutBonusPreset
import com.quavenor.core.util.Optional
import java.math.BigDecimal

data class AmountBonusState(
    val amountOpt: Optional<BigDecimal>,
    val bonusInfo: CashoutBonusInfo,
    val presets: List<CashoutBonusPreset>
)
