package app.di

import auth.AuthManager
import auth.AuthSession
import providers.InstanceProvider

/** Hands out the app's sign-in session, [AuthManager], as the app's [ModelProvider] of [module] gives it ([kind] 0). */
class AuthSessionFactory(
    val module: AppModule,
    val kind: Int,
) : InstanceProvider<AuthSession> {
    override fun get(): AuthSession = ModelProvider(module, kind).get() as AuthSession
}
