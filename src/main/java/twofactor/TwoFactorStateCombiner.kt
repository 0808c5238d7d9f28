package twofactor

import com.quavenor.core.microservices.auth.response.TwoFactorStatus
import com.quavenor.security.twofactor.multi.MultiTwoFactorViewModel

/**
 * Joins the user's two-factor settings with the account and session (whose changes only make the
 * settings be shown again) into the list of ways of confirming that the two-factor screen of
 * [viewModel] shows; the list is posted to its [MultiTwoFactorViewModel.methods] and returned.
 */
class TwoFactorStateCombiner(val viewModel: MultiTwoFactorViewModel) :
    (TwoFactorStatus, Any?, Any?) -> List<TwoFactorStatus.Method> {

    override fun invoke(status: TwoFactorStatus, account: Any?, session: Any?): List<TwoFactorStatus.Method> {
        val methods = status.methods
        viewModel.methods.postValue(methods)
        return methods
    }
}
