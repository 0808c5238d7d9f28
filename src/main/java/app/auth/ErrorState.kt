package app.auth

import authresult.AuthResult

/**
 * An e-mail change the server refused: [payload] is what the error is about, [message] the
 * server's text, and [tokenInvalid] whether the refusal was for a bad or expired token.
 */
class ErrorState(val payload: String?, val message: String?, val tokenInvalid: Boolean) : AuthResult
