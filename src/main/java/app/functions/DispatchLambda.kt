package app.functions

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositRouter

/**
 * A navigation command of the deposit flow, run on the flow's navigator fragment; [kind] picks
 * which. Kind 1 (the one that callers make) answers a payment that the provider takes on its own
 * page: it opens the payment process screen. [response] and [params] are the server's answer and
 * the deposit it was for.
 */
class DispatchLambda(
    private val kind: Int,
    private val response: Any?,
    private val params: Any?,
) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            else -> DepositRouter.openPaymentProcess().invoke(fragment)
        }
    }
}
