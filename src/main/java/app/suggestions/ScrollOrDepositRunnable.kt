package app.suggestions

import com.quavenor.activity.LanteRelActivity
import com.quavenor.config.Config
import com.quavenor.core.analytics.entry_source.DepositOpenedSource
import com.quavenor.fragment.trade.TradeFragment

/**
 * Posted runnable. [kind] 0 scrolls the suggestions list of a [SuggestionsBinder] back to the top;
 * any other value opens the deposit screen from a [TradeFragment] after registration.
 */
class ScrollOrDepositRunnable(val self: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 must be posted with a SuggestionsBinder as self; any other object throws
            // ClassCastException.
            0 -> (self as SuggestionsBinder).suggestions.scrollToPosition(0)
            else -> {
                // A null activity skips both closing the splash and opening the deposit screen.
                val activity = (self as TradeFragment).activity as LanteRelActivity?
                if (activity != null) {
                    activity.splashFragment?.close()
                    Config.instance
                    activity.openDeposit(null, DepositOpenedSource.AFTER_REGISTRATION)
                }
            }
        }
    }
}
