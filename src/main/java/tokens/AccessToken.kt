package tokens

/** The tokens the sign-in service issued: the [accessToken] and the [refreshToken] that renews or revokes it. */
class AccessToken(@JvmField val accessToken: String, @JvmField val refreshToken: String)
