package app.auth

import authresult.AuthResult

/** An e-mail change was accepted and its confirmation sent; [message] is the server's text. */
class AuthSent(val message: String?) : AuthResult
