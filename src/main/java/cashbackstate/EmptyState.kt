package cashbackstate

import cashback.CashbackState
import cashback.ui.ClickAction

/**
 * The cashback indicator is shown empty, without progress or amounts: the cashback waits for a deposit (or its status
 * is unknown), so the user has not taken it up yet and a tap on the indicator introduces it ([ClickAction]).
 */
object EmptyState : CashbackState, ClickAction
