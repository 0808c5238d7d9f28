package app.strikes

/** The log tag of the strike selection. */
object StrikeTag {
    const val TAG = "Strike"
}
