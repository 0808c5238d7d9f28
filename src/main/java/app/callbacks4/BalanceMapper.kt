package app.callbacks4

/** The balance mappings by case, as [Ci.BalanceMapper]. */
typealias BalanceMapper = Ci.BalanceMapper
