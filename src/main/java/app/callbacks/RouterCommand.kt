package app.callbacks

import com.quavenor.core.InitSelectOption
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter

/**
 * A navigation command that a screen's fragment runs on itself; [kind] picks what the [router]
 * does with [argument]. Kind 2: the cash-out opens the deposit with the [InitSelectOption] selected.
 */
class RouterCommand(
    private val kind: Int,
    private val router: Any,
    private val argument: Any?
) : (IQFragment) -> Unit {

    override fun invoke(fragment: IQFragment) {
        when (kind) {
            2 -> (router as CashoutPresenter).openDeposit(fragment, argument as InitSelectOption?)
            else -> Unit
        }
    }
}
