package payout

import com.quavenor.hor.IQApp
import io.reactivex.functions.Action

/**
 * Run once the server has unlinked a one-click payout: tells the app's event bus, so that the
 * screens listing the payout methods can load them again.
 */
class OnPayoutUnlinked : Action {
    override fun run() {
        IQApp.bus().post(this)
    }
}
