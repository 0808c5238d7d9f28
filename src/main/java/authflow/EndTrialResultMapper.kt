package authflow

import authresult.AuthResult
import io.reactivex.Single
import welcome.social.SocialAuthViewModel

/**
 * Turns the answer to ending the trial with a social account into the auth result that
 * [viewModel]'s success handler reads; an answer that is no auth result fails the stream.
 */
class EndTrialResultMapper(val viewModel: SocialAuthViewModel, val kind: Int) : (Any?) -> Single<AuthResult> {
    override fun invoke(response: Any?): Single<AuthResult> =
        if (response is AuthResult) Single.just(response)
        else Single.error(IllegalStateException("Unexpected end trial response: $response"))
}
