package reactions

import app.aldafen.DepositCallback
import auth.AuthRepository

/**
 * The social-account check request gave its result: a refused result's error text (an account the server does not
 * know, say) goes into the auth speed measurement through first-commit [DepositCallback] kind 8 (the repository's
 * success callback of that kind), then the measurement ends and is sent. The [kind] only named the callback's place
 * among the repository's callbacks.
 */
class CheckSocialSuccessCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        DepositCallback(repository, 8).invoke(value)
        repository.speedAnalytics.finish()
    }
}
