package cashbackstate

import cashback.CashbackState

/** The cashback indicator is shown empty, without progress or amounts. */
object EmptyState : CashbackState
