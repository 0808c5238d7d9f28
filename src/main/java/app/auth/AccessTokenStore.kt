package app.auth

/** Keeps the access token that the last passed verification (two-factor check) answered with. */
object AccessTokenStore {
    /** The token; null until a verification has given one. */
    @JvmStatic
    var accessToken: String? = null
}
