/*
 * Two TradeFragment helpers: one either runs an action at once or shows a green toast that runs it
 * later on toast event 1, and one routes an invitation type to a web screen or a view-model call.
 */
package app.callbacks8

import com.quavenor.core.microservices.regulators.IxveLinInvitationType
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.ixvelin.IxveLinWebType
import com.quavenor.ixvelin.web.IxveLinWebActivity

object TradeNotifications {
    @JvmStatic
    fun showConditionalToast(self: TradeFragment, localizedMessage: String?, extraCondition: Boolean, actionOnDismiss: Runnable) {
        if (extraCondition) {
            // With no localToast nothing is shown and actionOnDismiss never runs.
            self.localToast?.apply {
                // Kind 0 is never read by onToastEvent, which casts the target to Runnable and
                // runs it only on event 1.
                prepare(ToastEntity.GREEN_TYPE, -1L, localizedMessage, 30000L, LambdaAdapter(actionOnDismiss, 0))
                show()
            }
        } else {
            actionOnDismiss.run()
        }
    }

    @JvmStatic
    fun handleInvitation(self: TradeFragment, type: IxveLinInvitationType) {
        // No activity means no branch runs, UNKNOWN included.
        val activity = self.getActivity() ?: return
        when (type) {
            IxveLinInvitationType.PRO_TRADER_PRO_TRADER_APPLICATION -> IxveLinWebActivity.show(activity, IxveLinWebType.APPLY)
            IxveLinInvitationType.PRO_TRADER_PRO_BENEFITS -> self.ixveLinViewModel().showProBenefits()
            IxveLinInvitationType.PRO_TRADER_SELECTED_REMINDER -> self.ixveLinViewModel().showSelectedReminder()
            IxveLinInvitationType.UNKNOWN -> return
        }
    }
}
