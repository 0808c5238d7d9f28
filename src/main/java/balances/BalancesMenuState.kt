package balances

/** What the balances menu shows, under the name the dispatch callbacks import: [menustate.BalancesMenuState]. */
typealias BalancesMenuState = menustate.BalancesMenuState
