/*
 * Debounced click handler shared by two kinds of target. Kind 0 serves PositionCountPanel's
 * buttons and tells them apart by view id. Any other kind forwards the click to an
 * IndicatorOutputDelegate.
 */
package toppanel

import android.view.View
import com.quavenor.R
import indicator.IndicatorOutputDelegate
import navigation.AppNavigator
import app.lambda.DebouncedClickListener

class PanelClickListener(
    val target:Any,
    val kind:Int
):DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when(kind) {
            0 -> {
                val target_ = target as PositionCountPanel
                // Both actions need the info that PositionObserver stores, so taps before it
                // arrives are ignored. Ids other than close and sl_tp do nothing.
                when(v.id) {
                    R.id.close -> target_.info?.let { target_.viewModel.closePosition(it) }
                    R.id.sl_tp -> {
                        // TP/SL editing opens only when the info carries a position.
                        target_.info?.let { info ->
                            info.position?.let { position ->
                                AppNavigator.showTpsl(target_.host.requireActivity().supportFragmentManager, 2131428275, null, position)
                            }
                        }
                    }
                }
            }
            else -> {
                val target_ = target as IndicatorOutputDelegate
                target_.onClick(v)
            }
        }
    }
}
