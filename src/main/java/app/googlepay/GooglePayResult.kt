package app.googlepay

/**
 * What the Google Pay sheet answered: the [token] of the payment, or null when it gave none (the
 * stand-in of Google Pay never gives one).
 */
interface GooglePayResult {
    val token: Token?

    /** A payment token: the extra parameters it adds to the deposit request. */
    interface Token {
        fun params(): Map<String, Any>
    }
}
