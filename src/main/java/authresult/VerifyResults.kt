package authresult

/** A passed check: the same as [AuthSuccess]. */
typealias Success = AuthSuccess

/** The code was refused; [message] is the server's text, if it gave one. */
class Rejected(val message: String?) : AuthResult

/** The check must be done again, with a new code. */
object ReverifyRequired : AuthResult

/** The user may not sign in this way; [message] is the server's text, if it gave one. */
class Denied(val message: String?) : AuthResult

/** The check failed; [message] is the server's text, if it gave one. */
class Failed(val message: String?) : AuthResult

/** The check failed, with [details] for the log only. */
class FailedWithDetails(val message: String?, val details: String?) : AuthResult
