package auth

/** The code check passed: the [token] it gave and how many seconds it lives ([expiresIn]). */
data class VerifySuccess(val token: String?, val expiresIn: Long)
