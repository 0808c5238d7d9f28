package com.quavenor.deposit.dark.cashout.domain

/** The bonus part of an [AmountBonusState]: the bonus [amount] and the [percent] it was worked out at. */
data class CashoutBonusInfo(val amount: Double, val percent: Int)
