package app.balances

import javax.inject.Provider

/** Builds a new [BalancesViewModel] on each [get]. */
class BalancesViewModelProvider : Provider<BalancesViewModel> {
    override fun get(): BalancesViewModel = BalancesViewModel()
}
