package com.quavenor.core.microservices.auth

import app.auth.AccessTokenStore
import com.quavenor.core.util.Optional
import io.reactivex.Single

/** The app's auth service; one shared [instance] serves every user of it. */
class AuthService {

    /** Where the session's tokens are read from. */
    val tokenSource = TokenSource()

    /** Gives the tokens that the user's session holds now. */
    class TokenSource {
        /** The access token that the last passed verification answered with; empty while there is none. */
        fun fetchTokens(): Single<Optional<String>> = Single.fromCallable { Optional.of(AccessTokenStore.accessToken) }
    }

    companion object {
        @JvmField
        val instance = AuthService()
    }
}
