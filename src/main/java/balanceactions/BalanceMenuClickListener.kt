package balanceactions

import android.view.View
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import margin.EnableMarginState
import web.WebPageOpener

/** A click in the balances menu, picked by [kind]; kind 1: "learn more" of the margin offer [state] opens its page. */
class BalanceMenuClickListener(
    val kind: Int,
    val fragment: VerBalancesMenuFragment,
    val state: EnableMarginState,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> state.learnMoreUrl?.let { WebPageOpener.openUrl(fragment, it) }
            else -> throw IllegalArgumentException("No balances menu click of kind $kind")
        }
    }
}
