/*
 * Handles one click on an IQFragment, chosen by kind: 0 turns on stop loss in a TpslFragment, 1
 * cancels a RateUsDialog, and any other kind closes a MarginForexExpirationsFragment; the cast
 * must match the kind.
 */
package app.handlers

import android.view.View
import app.callbacks4.SwitchedFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.rateus.RateUsDialog
import com.quavenor.fragment.rightpanel.margin.expirations.MarginForexExpirationsFragment

class FragmentClickListener(
    @JvmField val fragment: IQFragment,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = this.fragment
        when (kind) {
            0 -> {
                val tpslFragment = fragment as TpslFragment
                // The selected state and the enabled flag are set together. The log then records
                // the change with invalid=false and the current stopLoss.
                tpslFragment.binding.stopLossButton.isSelected = true
                tpslFragment.setStopLossEnabled(true)
                OrderAnalytics.logLimit("loose", 3, if (tpslFragment.isPercentage) "percentage" else "amount", false, tpslFragment.stopLoss)
            }
            1 -> {
                val viewModel = (fragment as RateUsDialog).viewModel
                CoreServices.analytics().logEvent("rate-app_cancel")
                viewModel.onCancel()
                // Posted after onCancel, so observers of commands see it after the cancel.
                viewModel.commands.setValue(SwitchedFunction(13))
            }
            else -> {
                (fragment as MarginForexExpirationsFragment).close()
            }
        }
    }
}
