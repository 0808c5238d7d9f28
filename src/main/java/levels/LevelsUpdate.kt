package levels

/** The take profit and stop loss levels of a deal, each null when the deal has none. */
data class LevelsUpdate(
    val takeProfit: Double?,
    val stopLoss: Double?,
)
