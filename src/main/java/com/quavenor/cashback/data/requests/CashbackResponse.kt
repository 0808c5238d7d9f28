package com.quavenor.cashback.data.requests

/** The server's account of the user's cashback; limits it leaves out come from the conditions. */
data class CashbackResponse(
    val id: Long = 0L,
    val level: Int = 0,
    val amount: Double = 0.0,
    val reward: Double = 0.0,
    val subaccount: Long = 0L,
    val keepDecimals: Int = 0,
    val keep_count: Int = 0,
    val minAmount: Double? = null,
    val maxAmount: Double? = null,
    val minDay: Int = 0,
    val maxDay: Int = 0,
    /** Where the cashback stands; null when the server names no status this app knows. */
    val status: com.quavenor.cashback.data.models.CashbackStatus? = null,
    /** When the cashback expires, in ms; null when the server gives no time. */
    val expirationTime: Long? = null,
    /** The volume traded so far and the volume to trade for the cashback, and the amount collected; null when not given. */
    val currentVolume: Double? = null,
    val requiredVolume: Double? = null,
    val collectedAmount: Double? = null,
)
