package timedevents

import analytics.AnalyticsEvent
import android.os.SystemClock

/**
 * An analytics event that times how long something (a video) was watched: it is made when the
 * watching starts, and [currentDuration] is the time since then.
 */
class TimedEvent(name: String) : AnalyticsEvent(name) {
    private val startedAt: Long = SystemClock.elapsedRealtime()

    /** The time since the event was made, in ms. */
    fun currentDuration(): Long = SystemClock.elapsedRealtime() - startedAt

    /** Sets the parameters the event is sent with. */
    fun setParameters(parameters: Any?) {
        params = parameters
    }
}
