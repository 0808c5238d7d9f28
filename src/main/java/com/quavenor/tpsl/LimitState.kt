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
)
