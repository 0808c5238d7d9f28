package selection

/** The balance selector under this package's name: mappers.BalanceSelector. */
typealias BalanceSelector = mappers.BalanceSelector
