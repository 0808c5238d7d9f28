package app.errors

import app.instrument.bind.TradeErrorNotifier

/** Tells the user that a deal failed. */
object TradeErrorHandler {

    /**
     * Shows the notification of the trade [error] of a deal on [instrument] (the asset traded),
     * as [TradeErrorNotifier] words it for a single-currency deal.
     */
    @JvmStatic
    fun handle(error: Throwable, instrument: Any?) {
        TradeErrorNotifier.showTradeError(error, false)
    }
}
