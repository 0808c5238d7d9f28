/*
 * Saves take-profit and stop-loss when clicked. It first locks the save controls and shows
 * progress, then reads which limits are switched on. With an open position it sends a TPSL
 * request, chaining a further step when auto-margin changed. Without a position it posts the
 * values and returns them as a fragment result, ending in an already-completed future. In both
 * cases TpslSaveCallback is registered on the resulting future.
 */
package app.handlers

import analytics.Analytics
import android.os.Bundle
import android.view.View
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.quavenor.core.microservices.trading.TradingRequests
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.core.rx.toListenableFuture
import com.quavenor.hor.IQApp
import com.quavenor.instrument.marginal.isolated.Tpsl
import logging.EventLogger
import app.util.CallbackRegistry

class TpslSaveClickListener(@JvmField val fragment: TpslFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = this.fragment
        fragment.binding.saveButton.isEnabled = false
        fragment.binding.saveText.isEnabled = false
        fragment.binding.saveText.text = null
        fragment.binding.saveProgress.visibility = View.VISIBLE
        // A limit counts as on only when its switcher's next view has the given id; otherwise null
        // is sent for it.
        val takeProfit: Double? = if (fragment.binding.takeProfitSwitcher.nextView.id == 2131431176) fragment.takeProfit else null
        val stopLoss: Double? = if (fragment.binding.stopLossSwitcher.nextView.id == 2131431056) fragment.stopLoss else null
        val model = fragment.model
        val future = if (model.hasPosition()) {
            val position = model.position
            // The model's trailing-stop choice wins, and falls back to the position's current
            // setting when unset.
            val trailingStop = model.trailingStop ?: position.trailingStopEnabled()
            val kind = TPSLKind.PRICE
            val request = toListenableFuture(TradingRequests.tpsl(position.positionId(), takeProfit, kind, stopLoss, kind, trailingStop))
            val autoMargin = model.autoMargin
            // The extra step runs only after the request completes, and only when autoMargin is
            // set and differs from the position's.
            if (autoMargin != null && autoMargin != position.autoMarginEnabled()) {
                Futures.transformAsync(request, TpslChangeFunction(model), MoreExecutors.directExecutor())
            } else {
                request
            }
        } else {
            // Prices are converted to values for the event and for Tpsl.
            val takeProfitValue = if (takeProfit == null) null else model.priceToValue(takeProfit)
            val stopLossValue = if (stopLoss == null) null else model.priceToValue(stopLoss)
            IQApp.bus().post(TpslFragment.TpslChangedEvent(model.autoMargin, model.trailingStop, takeProfitValue, stopLossValue))
            // When both limits are off, tpsl is null, and the bundle carries null under "tpsl".
            val tpsl = if (takeProfitValue != null || stopLossValue != null) Tpsl(takeProfitValue, stopLossValue, takeProfit, stopLoss) else null
            val bundle = Bundle()
            bundle.putParcelable("tpsl", tpsl)
            fragment.parentFragmentManager.setFragmentResult("isolated_tpls", bundle)
            // An already-completed future lets the same save callback run as with a position.
            Futures.immediateFuture(true)
        }
        CallbackRegistry.register(future, TpslFragment.TpslSaveCallback(fragment))
        EventLogger.log("popup_served", "tpsl-limits_save", Analytics)
    }
}
