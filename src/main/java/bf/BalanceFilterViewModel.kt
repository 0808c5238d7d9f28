package bf

/** Makes the view model of the invest history's balance screen; the history's view models factory keeps it. */
interface BalanceFilterViewModel
