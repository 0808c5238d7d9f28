package com.quavenor.cashback.data.requests

/** The cashback conditions the server offers: limits, kept and safe percentages. */
data class CashbackConditionsResponse(
    val minAmount: Double = 0.0,
    val maxAmount: Double = 0.0,
    val keepPct: Double = 0.0,
    val safeCashbackPct: Double = 0.0,
    val keepAmount: Double = 0.0,
    val minDigits: Int = 0,
)
