package verification

/**
 * The answer to a phone verification request: a success, or the error the server gave.
 */
open class OptionalResult(val error: Throwable? = null) {
    val isSuccess: Boolean
        get() = error == null
}
