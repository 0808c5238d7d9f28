/*
 * Wraps a one-argument callback that closes the deposit flow from the given fragment, passing the
 * stored flag, and returns Unit.
 */
package app.ui.callbacks2

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.navigator.DepositNavigatorFragment

class CloseDepositAction(val closeDeposit: Boolean) : Function1<kotlin.Any?, kotlin.Any?> {
    override fun invoke(
        p0: kotlin.Any?
    ): kotlin.Any? {
        DepositNavigatorFragment.closeDeposit(
            p0 as IQFragment,
            closeDeposit
        )
        return Unit
    }
}
