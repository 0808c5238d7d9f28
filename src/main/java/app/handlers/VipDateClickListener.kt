/*
 * Handles one click, chosen by kind. Kind 0 logs an event and cancels a TpslFragment. Any other
 * kind sets a RequestCallFragment's call time from its selected period and date, or from the
 * current moment when no period is chosen.
 */
package app.handlers

import analytics.Analytics
import android.view.View
import com.quavenor.analytics.Event
import com.quavenor.vip.RequestCallFragment
import com.quavenor.vip.VipManagerViewModel
import ui.Cancellable
import ui.ClickTarget
import java.util.Calendar

class VipDateClickListener(
    @JvmField val target: ClickTarget,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val target = this.target
        when (kind) {
            0 -> {
                val fragment: Cancellable = target as TpslFragment
                Analytics.track(Event("popup_served", "tpsl-limits_cancel"))
                fragment.cancel()
            }
            else -> {
                val fragment = target as RequestCallFragment
                val selectedPeriod = fragment.selectedPeriod
                if (selectedPeriod == null) {
                    // With no period chosen, the call time is the current moment.
                    val time = Calendar.getInstance().time
                    fragment.setCallTime(VipManagerViewModel.toCallTime(time))
                } else {
                    val selectedDate = fragment.selectedDate
                    val calendar = Calendar.getInstance()
                    calendar.time = selectedPeriod.start
                    // Only the hour and minute of the period start are kept. Seconds and
                    // milliseconds come from selectedDate, and both use the default time zone. For
                    // example, a period starting at 14:30 and a selectedDate at midnight give that
                    // date at 14:30.
                    val hour = calendar.get(Calendar.HOUR_OF_DAY)
                    val minute = calendar.get(Calendar.MINUTE)
                    // the period's time of day on the selected date
                    calendar.timeInMillis = selectedDate
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    fragment.setCallTime(VipManagerViewModel.toCallTime(calendar.time))
                }
            }
        }
    }
}
