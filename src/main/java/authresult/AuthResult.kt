package authresult

import com.quavenor.core.LazyString

/** The outcome of a login, sign-up or other auth request. */
interface AuthResult {
    /** The session token the request gave; null when it gave none. */
    val token: String? get() = null

    /** The text that tells the user why the request failed; null when it did not fail or gave none. */
    val errorText: LazyString? get() = null
}

/** The request passed: the session is open. */
object AuthSuccess : AuthResult

/**
 * The server refused the request: its [message] and [code] for the user, and [logMessage] for the
 * log only.
 */
class GenericError(
    val message: LazyString?,
    val code: LazyString? = null,
    val logMessage: String? = null,
) : AuthResult {
    override val errorText: LazyString? get() = message

    /** The same as [message]. */
    val error: LazyString? get() = message

    constructor(message: String?, code: String?, logMessage: String? = null) :
        this(LazyString.orNull(message), LazyString.orNull(code), logMessage)

    /** An error found on the device, told by the string [message]. */
    constructor(message: Int) : this(LazyString.from(message))
}

/** Too many requests: the user must wait before the next. */
class RequestsLimitExceeded(val message: LazyString?, val code: LazyString?) : AuthResult {
    override val errorText: LazyString? get() = message
}

/** Too many code requests, with the server's [message] and [code]. */
class RequestsLimitError(val message: String?, val code: String) : AuthResult {
    override val errorText: LazyString? get() = LazyString.orNull(message)
}

/** No account has the identifier given. */
class NotRegistered(val message: LazyString?, val code: LazyString?) : AuthResult {
    override val errorText: LazyString? get() = message
}

/** A code this app does not know, with the server's [message], [code] and both in [text]. */
class AuthUnknownState(val message: String?, val code: String, val text: String) : AuthResult {
    override val errorText: LazyString? get() = LazyString.orNull(message)
}
