package callbacks

import auth.AuthRepository

/** The login request gave its result: the auth speed measurement ends and is sent. The [kind] only named the callback's place among the repository's callbacks. */
class LoginSuccessCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        repository.speedAnalytics.finish()
    }
}
