package com.quavenor.core.manager

import auth.AuthManager
import com.quavenor.core.IQAccount
import io.reactivex.Completable
import io.reactivex.Single

/** The app's sign-in session, which [NewAuthProvider] finishes a successful sign-in with. */
interface AuthProvider {
    fun isLoggedIn(): Boolean

    /**
     * The signed-in account once the session is open; a non-null [token] is kept as the session's
     * token first, null keeps the one already kept.
     */
    fun loginFlow(token: String?): Single<IQAccount>

    /** Opens the session of a sign-in that is not logged in yet. */
    fun sessionCompletable(): Completable

    /** The app's own session: [AuthManager]'s. */
    object DefaultAuthProvider : AuthProvider {
        override fun isLoggedIn(): Boolean = AuthManager.isLoggedIn()

        override fun loginFlow(token: String?): Single<IQAccount> {
            if (token != null) AuthManager.token = token
            return AuthManager.account.firstOrError()
        }

        override fun sessionCompletable(): Completable = Completable.fromAction { AuthManager.onAuthorized() }
    }
}
