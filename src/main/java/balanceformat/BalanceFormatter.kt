package balanceformat

/** Writes a balance as the lists show it, under the name this package's users give it. */
typealias BalanceFormatter = formatting.BalanceFormatter
