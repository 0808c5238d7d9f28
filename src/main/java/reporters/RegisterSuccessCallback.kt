package reporters

import auth.AuthRepository

/** The registration request gave its result: the auth speed measurement ends and is sent. The [kind] only named the callback's place among the repository's callbacks. */
class RegisterSuccessCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        repository.speedAnalytics.finish()
    }
}
