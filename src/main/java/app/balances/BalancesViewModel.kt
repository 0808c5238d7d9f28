package app.balances

import viewmodel.BaseViewModel

/** The view model of the trade room's balances; the screens that register it read no state of it yet. */
class BalancesViewModel : BaseViewModel()
