package welcomeflow

import logging.Logger2
import welcome.social.SocialAuthConstants
import welcome.social.SocialAuthViewModel

/** A social sign-in request failed: logs it and takes the loading state off [viewModel]. */
class EndTrialErrorHandler(val viewModel: SocialAuthViewModel, val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger2.error(SocialAuthConstants.TAG, error)
        viewModel.loadingData.value = false
    }
}
