package app.quotes

/** The log tag of the quotes' updates. */
object QuotesLogger {
    const val TAG = "QuotesLogger"
}
