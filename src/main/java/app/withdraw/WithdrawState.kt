package app.withdraw

/** How a payout request ended: [success], or the [error] it failed with. */
data class WithdrawState(val success: Boolean, val error: Throwable?)
