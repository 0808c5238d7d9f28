package com.quavenor.withdrawal.statuses

/**
 * The colour kind of a button on a withdrawal status screen; the screen's composable resolver turns
 * it into the colour drawn (see app.ui.button.LazyButtonInfo).
 */
interface WithdrawalStatusButtonColor
