package oauth

import android.content.Context
import http.ApiHttpClient
import tokens.AccessToken

/**
 * The sign-in service's OAuth client of the app's channel [clientId]: it keeps the issued tokens in
 * [tokenCache] and sends its requests through [httpClient].
 */
class AuthApiClient(
    @JvmField val clientId: String,
    @JvmField val tokenCache: TokenCache,
    @JvmField val httpClient: ApiHttpClient
) {
    /** Where the issued tokens are kept: the shared preferences [prefsName] of [context]. */
    class TokenCache(@JvmField val context: Context, @JvmField val prefsName: String)

    /** Revokes an issued token at the service. */
    interface TokenRequest {
        fun revokeToken(token: AccessToken): Any?
    }
}
