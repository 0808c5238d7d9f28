package com.quavenor.core.microservices.withdraw.response

import java.io.Serializable

/**
 * A withdrawal of the payout cashbox done in one click, back to where the money came from: its
 * [type] and the [amount] it can take.
 */
data class PayoutCashboxOneClickV2(
    val type: Type? = null,
    val amount: Double = 0.0
) : Serializable {

    /** Where a one-click withdrawal sends the money. */
    enum class Type {
        PAYOUT_TO_CARD,
        REFUND,
        CRYPTO
    }
}
