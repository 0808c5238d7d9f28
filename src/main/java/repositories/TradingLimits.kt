package repositories

/** The user's trading limits. */
interface TradingLimits
