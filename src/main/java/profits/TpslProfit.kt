package profits

/** The profit a take profit and a stop loss would give, as formatted amounts; null where none is set. */
data class TpslProfit(val takeProfit: String?, val stopLoss: String?)
