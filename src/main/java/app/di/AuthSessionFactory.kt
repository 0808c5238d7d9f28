package app.di

import auth.AuthManager
import auth.AuthSession
import providers.InstanceProvider

/** Hands out the app's sign-in session, [AuthManager]. */
class AuthSessionFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<AuthSession> {
    override fun get(): AuthSession = AuthManager
}
