/*
 * Runs one of two fixed actions on a view model, picked by an integer id: id 0 completes a KYC
 * selection, and any other id logs a placed order on a margin panel.
 */
package kyc.steps

import actions.RxAction
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.tpsl.hor.TpslData
import logging.AppLog
import viewmodel.BaseViewModel

class ViewModelRunnable(
    private val target: BaseViewModel,
    private val actionId: Int
) : RxAction {

    override fun run() {
        when (actionId) {
            // Id 0 needs target to be a KycSelectionViewModel, and onCompleted always receives
            // true.
            0 -> (target as KycSelectionViewModel).onCompleted(true)
            else -> {
                // Every non-zero id, not only 1, takes this branch, so target must then be a
                // MarginRightPanelViewModel.
                AppLog.log("order has placed successfully")
                val viewModel = target as MarginRightPanelViewModel
                // Reset the TP/SL values once the order is placed
                viewModel.tpslUpdates.onNext(TpslData(null, null))
            }
        }
    }
}
