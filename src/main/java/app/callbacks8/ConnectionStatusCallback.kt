/*
 * Reacts to Boolean updates for a connection banner on a TradeFragment, or for a progress bar,
 * chosen by kind. Showing the banner stores a popup_served event on the fragment. Hiding it later
 * computes that event's duration and logs it, so the logged event spans the banner's visible time.
 */
package app.callbacks8

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import app.analytics.Analytics
import app.lambda.ViewUtils
import com.quavenor.analytics.Event
import com.quavenor.fragment.trade.TradeFragment

class ConnectionStatusCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                if (value != null) {
                    val show = value as Boolean
                    val fragment = target as TradeFragment
                    if (show) {
                        val badConnectionView = fragment.badConnectionView
                        // The banner is shown only when ViewUtils.canShow allows it. Otherwise no
                        // new event is stored.
                        if (ViewUtils.canShow(badConnectionView)) {
                            badConnectionView.visibility = View.VISIBLE
                            fragment.connectionEvent = Event("popup_served", "internet-connection-lost")
                        }
                    } else {
                        val badConnectionView = fragment.badConnectionView
                        // Hides only a visible banner, so a repeated
                        // false logs nothing.
                        if (badConnectionView.visibility == View.VISIBLE) {
                            badConnectionView.visibility = View.GONE
                            // With no stored event, the banner is hidden without logging. The
                            // duration is computed before the event is flagged and logged.
                            fragment.connectionEvent?.let { event ->
                                event.calcDuration()
                                event.technicalLogs = true
                                Analytics.log(event)
                            }
                        }
                    }
                }
                Unit
            }
            else -> {
                if (value != null) {
                    // Any kind other than 0 toggles the progress bar's visibility; null leaves it
                    // unchanged.
                    ViewUtils.setVisible(target as ContentLoadingProgressBar, value as Boolean)
                }
                Unit
            }
        }
    }
}
