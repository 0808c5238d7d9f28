package callbacks

import auth.AuthRepository

/** The social sign-in request was subscribed to: the auth speed measurement starts. The [kind] only named the callback's place among the repository's callbacks. */
class SocialAuthSubscribeCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        repository.speedAnalytics.start()
    }
}
