package app.auth

import authresult.AuthResult

/**
 * An e-mail change needs a check first: [payload] is what the check is about, [message] the
 * server's text.
 */
class AuthVerify(val payload: String?, val message: String?) : AuthResult
