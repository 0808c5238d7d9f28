package com.quavenor.core.microservices.trading.response.instrument

/**
 * One strike of an option expiration: its price ([value]) and the two instruments traded at it,
 * the [call] and the [put]. A quote-based (spot) strike has no fixed price: it follows the quote.
 */
data class Strike(
    @JvmField val value: Double,
    val call: Side,
    val put: Side,
    private val quoteBased: Boolean = false,
    private val hidden: Boolean = false,
    private val enabled: Boolean = true,
    /** When the strike's expiration expires, in seconds; 0 when it is not known. */
    private val expirationTime: Long = 0L,
) {
    /** When the strike's expiration expires, in seconds ([expirationTime]). */
    fun expiration(): Long = expirationTime

    /** One instrument at the strike: its [id] and the symbol ([cfi]) its quotes come under. */
    data class Side(val id: Long, val cfi: String) {
        /** The key of this instrument's quotes. */
        val key: String get() = cfi

        /** The instrument's id as its quotes are keyed: the symbol ([cfi]). */
        val instrumentId: String get() = cfi

        /** The symbol its quotes come under ([cfi]). */
        val symbol: String get() = cfi
    }

    /** The instrument whose quote a call deal at this strike follows: [call]. */
    fun callQuote(): Side = call

    /** The instrument whose quote a put deal at this strike follows: [put]. */
    fun putQuote(): Side = put

    /** The [call] instrument, for callers that ask for it by call. */
    fun call(): Side = call

    /** The [put] instrument, for callers that ask for it by call. */
    fun put(): Side = put

    /** The instrument a deal at this strike opens: the call. */
    val option: Side get() = call

    /** The instrument of the other direction: the put. */
    val oppositeOption: Side get() = put

    val symbol: String get() = call.cfi

    /** What identifies the strike among its expiration's strikes. */
    val key: String get() = call.cfi

    fun strikeId(): String = key

    /** The strike's price ([value]), in the getter form its Java-style callers use. */
    fun getValue(): Double = value

    /** Where the strike's quote is looked up. */
    fun quoteRef(): Side = call

    fun isQuoteBased(): Boolean = quoteBased

    fun isHidden(): Boolean = hidden

    fun isEnabled(): Boolean = enabled

    /** The opposite of [isEnabled]. */
    fun isDisabled(): Boolean = !enabled
}
