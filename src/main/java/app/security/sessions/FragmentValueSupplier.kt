/*
 * Serves as a zero-argument function object that reads one value from `fragment` by `type`: 0
 * gives the sessions view model, 1 gives the PayPal request stream observed on the main scheduler,
 * and any other value gives the ARG_SHOW_LIMITS argument. The fragment must match the class its
 * type expects, or the cast fails.
 */
package app.security.sessions

import app.lambda.FragmentUtils
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.security.activesessions.ActiveSessionsFragment
import com.quavenor.security.activesessions.ActiveSessionsViewModel
import com.quavenor.withdraw.methods.WithdrawMethodsFragment

class FragmentValueSupplier(
    val fragment: IQFragment,
    val type: Int
): () -> Any? {

    override operator fun invoke(): Any? {
        return when (type) {
            0 -> ActiveSessionsViewModel.get(fragment as ActiveSessionsFragment)
            1 -> (fragment as DepositPerformDarkFragment).viewModel.payPal.requests.observeOn(RxSchedulers.mainScheduler)
            else -> FragmentUtils.args(fragment as WithdrawMethodsFragment).getBoolean("ARG_SHOW_LIMITS")
        }
    }
}
