package trading

/** The log tag of the trading (deal opening) steps. */
object TradingLog {
    const val TAG = "Trading"
}
