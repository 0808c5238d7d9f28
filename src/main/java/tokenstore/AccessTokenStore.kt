package tokenstore

import com.quavenor.core.microservices.auth.response.VerifyMethod

/**
 * What a sign-in that still needs its code checked keeps between screens: the check's [token], the
 * [login] it was asked for and the [verifyMethod] the code goes by. All null when none is under way.
 */
object AccessTokenStore : token.AccessTokenStore {
    @JvmStatic
    var token: String? = null

    @JvmStatic
    var login: String? = null

    @JvmStatic
    var verifyMethod: VerifyMethod? = null
}
