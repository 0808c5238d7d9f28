package Fd

import com.quavenor.core.microservices.configuration.response.Currency

/**
 * What the call/put panel shows: the deal's [amount] in its currency ([currency]) and whether the
 * deal accepts it ([condition]), the [expiration] text, and for each direction whether its button
 * is enabled and the price shown on it (none when null).
 */
data class CallPutState(
    val amount: Double,
    val condition: Condition,
    private val currency: Currency,
    val expiration: String,
    val isPutEnabled: Boolean,
    val putPriceText: String?,
    val isCallEnabled: Boolean,
    val callPriceText: String?,
) {
    fun currency(): Currency = currency

    /** Which amounts a deal takes. */
    fun interface Condition {
        fun test(amount: Double): Boolean
    }
}
