/*
 * Handles the save click in the margin TP/SL dialog. In save mode it marks the view model busy and
 * saves the limits on a background scheduler, routing success and errors to their own handlers.
 * Otherwise it builds stop-loss and take-profit data from the current state, sends it through the
 * TP/SL router and closes the dialog.
 */
package app.callbacks2

import analytics.Analytics
import android.view.View
import app.handlers.TpslResultRouter
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog
import com.quavenor.tpsl.ITpslRouter
import com.quavenor.tpsl.hor.TpslData
import com.quavenor.tpsl.hor.TpslLimitData
import tracking.EventLogger

class TpslSaveClickListener(val saveMode: Boolean, val dialog: MarginTpslDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tracked before the branch, so every click is logged whichever path runs.
        EventLogger.track("popup_served", "tpsl-limits_save", Analytics.emptyParams)
        val save = saveMode
        val tpslDialog = dialog
        if (save) {
            tpslDialog.viewModel.also {
                // postValue can be called from any thread, and it sets the busy flag before the
                // save starts.
                it.inProgress.postValue(true)
                it.marginTpslViewModel.saveLimits().subscribeOn(RxSchedulers.background).subscribe(TpslSubscriber(it), TpslRetryConsumer(PresetViewItem(it, 0), 0))
            }
        } else {
            val router = ITpslRouter.getInstance()
            val tpslViewModel = tpslDialog.viewModel.marginTpslViewModel
            val stopLoss = tpslViewModel.currentState()?.let { state ->
                state.stopLoss?.toLevel(state.reference)
            }
            // Limit data exists only when both the level and its values are present. Otherwise
            // that side is sent as null, so a state with no stop loss gives a null stopLossData.
            val stopLossData = stopLoss?.let {
                tpslViewModel.currentState()?.stopLoss?.values?.let { c ->
                    TpslLimitData(it, c)
                }
            }
            val takeProfit = tpslViewModel.currentState()?.let { state ->
                state.takeProfit?.toLevel(state.reference)
            }
            val takeProfitData = takeProfit?.let {
                tpslViewModel.currentState()?.takeProfit?.values?.let { c ->
                    TpslLimitData(it, c)
                }
            }
            (router as TpslResultRouter).sendResult(tpslDialog, TpslData(stopLossData, takeProfitData))
            // The dialog closes only after the result has been sent.
            tpslDialog.close()
        }
    }
}
