package callbacks

import app.compose.ActionLambda
import auth.AuthRepository

/**
 * The login request gave its result: a refused result's error text goes into the auth speed measurement through
 * first-commit [ActionLambda] kind 6 (the repository's success callback of that kind), then the measurement ends and is
 * sent. The [kind] only named the callback's place among the repository's callbacks.
 */
class LoginSuccessCallback(@JvmField val repository: AuthRepository, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        ActionLambda(repository, 6).invoke(value)
        repository.speedAnalytics.finish()
    }
}
