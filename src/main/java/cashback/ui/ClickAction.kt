package cashback.ui

import cashback.CashbackState

/**
 * A cashback state in which the user has not taken up the cashback yet: a click on the indicator
 * then shows the welcome popup rather than the progress one.
 */
interface ClickAction : CashbackState
