package tpslstate

import com.quavenor.tpsl.LimitState

/**
 * What the TP/SL panels of a deal show: its take profit and stop loss limits, and whether the
 * user may edit them ([editable]).
 */
data class TpslState(
    val takeProfit: LimitState,
    val stopLoss: LimitState,
    val editable: Boolean,
)
