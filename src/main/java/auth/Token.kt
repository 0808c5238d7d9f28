package auth

/** The body of the token endpoint's answer: the new session token. */
class Token(val token: String)
