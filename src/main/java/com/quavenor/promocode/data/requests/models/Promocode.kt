package com.quavenor.promocode.data.requests.models

/**
 * A promocode offered to or applied by the user. [startTime] and [endTime] are in seconds;
 * [expiresAt] is in milliseconds and null for a code that doesn't expire.
 */
data class Promocode(
    val id: Long = 0L,
    @get:JvmName("codeValue")
    val code: String = "",
    val type: PromoCodeType = PromoCodeType.UNKNOWN,
    val kinds: List<PromocodeKind> = emptyList(),
    val title: String = "",
    val description: String = "",
    val shortDescription: String = "",
    private val startTime: Long = 0L,
    private val endTime: Long = 0L,
    private val expiresAt: Long? = null,
    @get:JvmName("activeValue")
    val isActive: Boolean = false,
    private val locked: Boolean = false,
    val isGlobal: Boolean = false,
    val assets: PromocodeAssets = PromocodeAssets(),
) {
    /** When the code was created (seconds). */
    val createAt: Long get() = startTime

    /** The end of the code's validity window (seconds). */
    val effectiveExpireAt: Long get() = endTime

    /** When the code really runs out (seconds): its own expiry if it has one, else [endTime]. */
    val actualExpireAt: Long get() = expiresAt?.let { it / 1000 } ?: endTime

    fun code(): String = code

    fun startTime(): Long = startTime

    fun endTime(): Long = endTime

    fun getExpiresAt(): Long? = expiresAt

    /** The last moment (seconds) the code can be used. */
    fun validTill(): Long = endTime

    fun isActive(): Boolean = isActive

    fun isLocked(): Boolean = locked

    /** The line shown under the title in lists: the short description. */
    fun subtitle(): String = shortDescription

    /** Whether the code can be used now: it is not locked. */
    fun isAvailable(): Boolean = !locked

    /** When the code expires (milliseconds), or null for a code that doesn't expire. */
    fun expirationTime(): Long? = expiresAt

    /** Whether the code credits money to the balance: a deposit bonus or cashback. */
    fun isFinancial(): Boolean = type == PromoCodeType.DEPOSIT_BONUS || type == PromoCodeType.CASHBACK

    /** Whether the code has run out: its end ([actualExpireAt]) has passed; a code with no end never does. */
    fun isExpired(): Boolean = endTime != 0L && System.currentTimeMillis() / 1000 > actualExpireAt

    /** Whether the user has applied the code already: it is active. */
    fun isUsed(): Boolean = isActive

    /** Whether the code can be applied now: not locked and within its validity window. */
    fun isSuitable(): Boolean {
        val now = System.currentTimeMillis() / 1000
        return !locked && now >= startTime && (endTime == 0L || now <= actualExpireAt)
    }
}
