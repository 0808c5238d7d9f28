package features

/** The trading configuration the parent component hands out. */
class TradingConfig
