package app.di

/**
 * The app component as the trading code reads it: the handler that protocol errors of trading
 * (code 4117) are passed to, and the swap commissions.
 */
interface AppComponent {
    /** Handles a trading protocol error the server answered with. */
    interface TradingErrorHandler {
        fun handle()
    }

    fun tradingErrorHandler(): TradingErrorHandler

    /** The swap commissions of the signed-in user's group. */
    fun swapCommissionRepository(): app.commission.SwapCommissionRepository

    /** The same as [tradingErrorHandler]. */
    fun errorHandler(): TradingErrorHandler = tradingErrorHandler()
}
