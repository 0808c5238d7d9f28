/*
 * Callback that opens a given fragment through the withdrawal router's navigator under a fixed
 * request id; a non-IQFragment argument makes the cast throw.
 */
package app.navigation2

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.withdrawal.presentation.WithdrawalRouterImpl

class OpenFragmentLambda(
    private val router: WithdrawalRouterImpl,
    private val requestId: Long
) : (Any?) -> Unit {
    override fun invoke(fragment: Any?) {
        router.navigator.open(fragment as IQFragment, requestId)
    }
}
