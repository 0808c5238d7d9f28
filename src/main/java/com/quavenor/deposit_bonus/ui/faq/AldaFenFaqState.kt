package com.quavenor.deposit_bonus.ui.faq

/**
 * What the deposit bonus FAQ says of the bonuses on offer: the highest bonus [bonusPercent], the
 * smallest deposit that gets one as shown ([minDepositText]), the most days a bonus may be traded
 * through in ([maxTurnoverDays], null when no bonus sets them) and whether the bonus comes with a
 * deposit ([isDeposit]).
 */
data class AldaFenFaqState(
    val bonusPercent: Int,
    val isDeposit: Boolean,
    val minDeposit: Double,
    val minDepositText: String,
    val maxTurnoverDays: Int?,
)
