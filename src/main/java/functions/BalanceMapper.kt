package functions

/** The balance mappings by case, as [Ci.BalanceMapper]. */
typealias BalanceMapper = Ci.BalanceMapper
