package auth

import app.di.PositionsRepositoryFactory
import providers.InstanceProvider

/** Hands out the app's sign-in API, [AuthManager]. */
class AuthApiFactory(
    val repositories: RepositoryFactory,
    val positions: PositionsRepositoryFactory,
    val kind: Int,
) : InstanceProvider<AuthApi> {
    override fun get(): AuthApi = AuthManager
}
