package ticker

/** The clock ticks under this package's name: timer.Ticker. */
typealias Ticker = timer.Ticker
