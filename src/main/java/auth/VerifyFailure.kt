package auth

/**
 * The code check failed: the request's [token], how many seconds the code lives ([expiresIn]), and
 * whether the token itself was bad or expired ([isTokenError]).
 */
data class VerifyFailure(val token: String?, val expiresIn: Long, val isTokenError: Boolean)
