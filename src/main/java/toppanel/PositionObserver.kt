/*
 * Turns LiveData emissions into UI updates, either for a position top panel or for a price-alert
 * result, casting target and source to the types its kind requires. For kind 0 the stored info
 * lets PanelClickListener act on later taps. For other kinds the result becomes a toast posted
 * through LanteRelViewModel's events.
 */
package toppanel

import android.os.SystemClock
import androidx.lifecycle.Observer
import com.quavenor.R
import com.quavenor.dto.ToastEntity
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.lanterel.LanteRelViewModel
import databinding.TopPanelBinding
import panelstate.PositionInfo
import ui.invisible
import ui.show

/**
 * Two roles by kind. Kind 0 takes a PositionCountPanel target, a TopPanelBinding source and
 * PositionInfo values. Any other kind takes a PriceAlertViewModel, a LanteRelViewModel and a
 * nullable Pair of message and success flag.
 */
class PositionObserver(
    val kind:Int,
    val target:Any,
    val source:Any
):Observer<Any?>  {
    override fun onChanged(initializer: Any?) {
        val c = source

        // kind 0 shows the position info, any other kind reports the result of a price alert
        when(kind) {
            0 -> {
                val t_ = target as PositionCountPanel
                val c_ = c as TopPanelBinding
                val p_ = initializer as PositionInfo
                // info is stored before the null check. So a PositionInfo without a position still
                // replaces what the click listener uses, while the views keep their previous
                // content.
                t_.info = p_
                val pos = p_.position
                if (pos != null) {
                    if (pos.isTpsl()) {
                        c_.icon.setImageResource(R.drawable.ic_position_order_tpsl)
                    } else {
                        c_.icon.setImageResource(R.drawable.ic_position_order_market)
                    }

                    c_.expiration.text = p_.subtitle
                    c_.description.text = p_.description

                    // Loading swaps the close button for the progress indicator, and the reverse
                    // happens once loading ends, so only one of them is visible at a time.
                    if (p_.loading) {
                        invisible(c_.close)
                        show(c_.progress)
                    } else {
                        show(c_.close)
                        invisible(c_.progress)
                    }
                }
            }
            else -> {
                // A null Pair is ignored, and the unchecked cast assumes a String message paired
                // with a Boolean success flag.
                val p = initializer as Pair<String, Boolean>?
                if (p != null) {
                    val t_ = target as PriceAlertViewModel
                    val c_ = c as LanteRelViewModel
                    val message = p.first
                    val success = p.second

                    // On success the stored alert price is cleared by updating it to null, and a
                    // green toast shows with duration 4000. On failure the price is kept, and a
                    // red toast shows with duration 2000.
                    if (success) {
                        t_.alertPrice.update(null)
                        c_.events.post(
                            LanteRelViewModel.Event.ShowToast(
                                ToastEntity(
                                    ToastEntity.GREEN_TYPE,
                                    SystemClock.elapsedRealtimeNanos(),
                                    message,
                                    duration = 4000L
                                )
                            )
                        )
                    } else {
                        c_.events.post(
                            LanteRelViewModel.Event.ShowToast(
                                ToastEntity(
                                    ToastEntity.RED_TYPE,
                                    SystemClock.elapsedRealtimeNanos(),
                                    message,
                                    duration = 2_000L
                                )
                            )
                        )
                    }
                }
            }
        }
    }

}
