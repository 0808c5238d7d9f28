/*
 * Opens the security screen at its two-factor item; requireActivity throws if the fragment is not
 * attached to an activity.
 */
package app.callbacks8

import androidx.core.util.Consumer
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.menu.security.SecurityActivity
import com.quavenor.security.SecurityItemType

class TwoFactorSecurityOpener : Consumer<TradeFragment> {
    override fun accept(t: TradeFragment) {
        SecurityActivity.startActivity(t.requireActivity(), SecurityItemType.TWO_FACTOR)
    }
}
