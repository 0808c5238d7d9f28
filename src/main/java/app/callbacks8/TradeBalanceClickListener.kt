package app.callbacks8

import android.view.View
import app.lambda.DebouncedClickListener
import app.listeners.ClickDelegate
import com.quavenor.config.Config
import com.quavenor.fragment.trade.TradeFragment

/**
 * Marks the trade room balance button as selected and opens the balances, or forwards the click to a wrapped listener.
 */
class TradeBalanceClickListener(val target: Any, val kind: Int) : DebouncedClickListener(0) {
    /**
     * Kind 0 expects a TradeFragment target and any other kind a ClickDelegate; a mismatched
     * target makes the cast throw.
     */
    public override fun onDebouncedClick(v: View) {
        when (kind) {
            0 -> {
                Config.getInstance()
                val fragment = target as TradeFragment
                // This listener only sets the selection; it never clears it.
                fragment.balanceButton.isSelected = true
                fragment.viewModel.showBalances()
            }
            else -> (target as ClickDelegate).onDebouncedClick(v)
        }
    }
}
