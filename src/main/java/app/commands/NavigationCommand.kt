package app.commands

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.cashout.presentation.CashoutPresenter

/** A navigation command that runs on the screen's fragment; [kind] picks it. Kind 7: the deposit opens with no method picked first. */
class NavigationCommand(@JvmField val target: Any, @JvmField val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            7 -> (target as CashoutPresenter).openDeposit(fragment, null)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
    }
}
