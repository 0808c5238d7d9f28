package models

/** The user's cashback merged with its conditions. */
data class CashbackData(
    val id: Long,
    val level: Int,
    val amount: Double,
    val reward: Double,
    val subaccount: Long,
    val keepDecimals: Int,
    val keepCount: Int,
    val minAmount: Double,
    val maxAmount: Double,
    val minDay: Int,
    val maxDay: Int,
    val keepPct: Double,
    val safeCashbackPct: Double,
    val keepAmount: Double,
    val minDigits: Int,
) : states.CombinedState
