package welcomeflow

import app.lambda.LiveDataUtils
import authresult.AuthMessageState
import authresult.AuthResult
import authresult.AuthSuccess
import authresult.GenericError
import com.quavenor.core.LazyString
import welcome.social.SocialAuthViewModel

/**
 * The answer to a social sign-in: a success ends the welcome flow as logged in; any other result
 * takes the loading state off and shows the server's message, or the generic one.
 */
class EndTrialSuccessHandler(val viewModel: SocialAuthViewModel, val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (result is AuthSuccess) {
            viewModel.welcomeState.onLoggedIn()
            return
        }
        viewModel.loadingData.value = false
        val message = when (result) {
            is AuthMessageState -> LazyString.orNull(result.message)
            is GenericError -> result.message
            else -> null
        }
        LiveDataUtils.update(viewModel.errorMessage, message ?: LazyString.UNKNOWN_ERROR_OCCURRED)
    }
}
