package cashbackstate

import cashback.CashbackState

/** The cashback indicator is not shown. */
object HiddenState : CashbackState
