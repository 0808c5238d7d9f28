package app.expiration

/** The selection of the next option expiration; its log tag. */
object ExpirationSelection {
    const val TAG = "ExpirationSelection"
}
