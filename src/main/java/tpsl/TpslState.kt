package tpsl

import com.quavenor.tpsl.TpslValues

/** The take-profit and stop-loss levels of a margin deal as they stand; null where a level is not set. */
data class TpslState(
    val takeProfit: TpslValues?,
    val stopLoss: TpslValues?,
)
