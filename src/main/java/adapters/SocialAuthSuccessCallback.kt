package adapters

import auth.AuthRepository

/** The social sign-in request gave its result: the auth speed measurement ends and is sent. The [kind] only named the callback's place among the repository's callbacks. */
class SocialAuthSuccessCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        repository.speedAnalytics.finish()
    }
}
