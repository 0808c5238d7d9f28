package cashbackstate

import cashback.CashbackState

/** The indicator shows the amount collected: [collectedAmount] of [cashbackAmount]. */
data class AmountState(
    val cashbackAmount: Double,
    val collectedAmount: Double,
) : CashbackState
