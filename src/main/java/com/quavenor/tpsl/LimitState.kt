package com.quavenor.tpsl

/**
 * One limit of a margin deal in the TP/SL editor: whether it is on, whether it is the take profit
 * (false: the stop loss), whether the user set it, and its [values].
 */
data class LimitState(
    val enabled: Boolean,
    val isTakeProfit: Boolean,
    val isSet: Boolean,
    val values: TpslValues,
) {
    /**
     * The level of the limit, measured from the price [reference]: a percent becomes the price it
     * reaches; a price, money or pips value stays as given. Null while the limit is off.
     */
    fun toLevel(reference: Double): com.quavenor.core.microservices.trading.response.position.TPSLLevel? {
        if (!enabled) return null
        val kind = values.kind
        return if (kind == com.quavenor.core.microservices.trading.response.position.TPSLKind.PERCENT) {
            com.quavenor.core.microservices.trading.response.position.TPSLLevel(
                com.quavenor.core.microservices.trading.response.position.TPSLKind.PRICE,
                reference * (1 + values.value / 100.0),
            )
        } else {
            com.quavenor.core.microservices.trading.response.position.TPSLLevel(kind, values.value)
        }
    }
}
