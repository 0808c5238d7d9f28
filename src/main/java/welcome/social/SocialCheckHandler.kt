package welcome.social

import authresult.AuthResult
import authresult.NotRegistered
import com.quavenor.core.CoreServices
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.rx.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy
import welcomeflow.EndTrialErrorHandler
import welcomeflow.EndTrialSuccessHandler

/**
 * The answer to the check of a social account: when no account has it yet, signs up with it
 * ([name] and [surname] go into the sign-up; [source] is where the sign-in started); any other
 * answer is handled as the sign-in's result.
 */
class SocialCheckHandler(
    val viewModel: SocialAuthViewModel,
    val userSocialId: String,
    val appKey: String,
    val accessToken: String,
    val name: String,
    val surname: String,
    val source: String?
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is NotRegistered) {
            val signUp = CoreServices.authManager().authBySocial(
                SocialAuthInfo(viewModel.getSocialType(), userSocialId, appKey, accessToken, name, surname)
            ).subscribeOn(RxSchedulers.io)
                .observeOn(RxSchedulers.main)
                .subscribeBy(
                    onError = EndTrialErrorHandler(viewModel, 6),
                    onSuccess = { signedUp: AuthResult -> EndTrialSuccessHandler(viewModel, 2).invoke(signedUp) }
                )
            viewModel.addDisposable(signUp)
        } else if (result != null) {
            EndTrialSuccessHandler(viewModel, 2).invoke(result)
        }
    }
}
