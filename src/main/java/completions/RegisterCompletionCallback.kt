package completions

import auth.AuthRepository

/** Runs [onRegisterSuccess], when there is one, once the provider has registered the user. */
class RegisterCompletionCallback(
    @JvmField val repository: AuthRepository,
    @JvmField val onRegisterSuccess: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onRegisterSuccess?.invoke()
    }
}
