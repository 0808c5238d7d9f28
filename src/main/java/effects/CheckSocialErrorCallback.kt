package effects

import auth.AuthRepository

/** The social-account check request failed: the auth speed measurement ends with its error. The [kind] only named the callback's place among the repository's callbacks. */
class CheckSocialErrorCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        repository.speedAnalytics.fail(value as Throwable)
    }
}
