package payout

/** The log tag of the payout (withdrawal) screens. */
object PayoutLog {
    const val TAG = "Payout"
}
