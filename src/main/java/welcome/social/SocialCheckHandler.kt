package welcome.social

import authresult.NotRegistered
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.welcome.SocialRegistrationScreen
import welcomeflow.EndTrialSuccessHandler

/**
 * The answer to the check of a social account: when no account has it yet, the social sign-up
 * screen opens with it ([name] and [surname] go into the sign-up; [source] is where the sign-in
 * started); any other answer is handled as the sign-in's result.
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
            viewModel.screen.value = SocialRegistrationScreen(
                SocialAuthInfo(viewModel.getSocialType(), userSocialId, appKey, accessToken, name, surname)
            )
        } else if (result != null) {
            EndTrialSuccessHandler(viewModel, 2).invoke(result)
        }
    }
}
