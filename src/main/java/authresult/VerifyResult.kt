package authresult

/** The outcome of a code request or check; [ttl] is how many seconds the code lives. */
interface VerifyResult {
    val ttl: Long

    /** Whether the request or check went through: anything but an [ErrorState]. */
    val isSuccess: Boolean get() = this !is ErrorState

    /** The refusal, when this is one; null otherwise. */
    val error: ErrorState? get() = this as? ErrorState

    /** The id the server gave the verification that a sent code belongs to; null when it gave none. */
    val sid: String? get() = null
}

/** The code was sent or accepted; [sid] is the id of the verification the server started, when it gave one. */
class OptionalResult @JvmOverloads constructor(override val ttl: Long, override val sid: String? = null) : VerifyResult

/** The server answered with a [message] to show (a code to check first, for instance). */
class AuthMessageState(val message: String?, override val ttl: Long) : VerifyResult, AuthResult {
    val text: String?
        get() = message
}

/** The code was refused; [tokenInvalid] when the request's token is bad or expired. */
class ErrorState(val message: String?, override val ttl: Long, val tokenInvalid: Boolean) : VerifyResult
