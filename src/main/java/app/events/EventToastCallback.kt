package app.events

import app.analytics.Analytics
import com.quavenor.analytics.Event
import com.quavenor.dto.ToastEntity

/**
 * A toast listener that logs [event] when the toast goes. [kind] 1 logs it with how long the
 * toast was up; no other kind is built.
 */
class EventToastCallback(val event: Event, val kind: Int) : ToastEntity.Listener {
    override fun onToastHidden(result: Int) {
        when (kind) {
            1 -> {
                event.calcDuration()
                Analytics.log(event)
            }
        }
    }
}
