package adapters

import app.callbacks6.SwitchCallback
import auth.AuthRepository

/**
 * The social sign-in request gave its result: a refused result's error text goes into the auth speed measurement
 * through first-commit [SwitchCallback] kind 8 (the repository's success callback of that kind), then the measurement
 * ends and is sent. The [kind] only named the callback's place among the repository's callbacks.
 */
class SocialAuthSuccessCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        SwitchCallback(repository, 8).invoke(value)
        repository.speedAnalytics.finish()
    }
}
