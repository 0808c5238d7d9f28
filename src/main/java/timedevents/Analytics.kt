package timedevents

import android.os.SystemClock
import android.util.Pair
import com.google.gson.JsonObject

/**
 * The timed events in progress (the videos being watched), by key. Each is sent, with the percent
 * of the video watched, when the watching ends. The map is read and changed under this object's lock.
 */
class Analytics {

    /** Whether timed events are sent at all. */
    @Volatile
    var enabled: Boolean = true

    /** The events in progress, by their key. */
    val trackedEvents: MutableMap<String, Tracked> = LinkedHashMap()

    /** Forgets the event of [key]. */
    fun removeTracked(key: String) {
        trackedEvents.remove(key)
    }

    /**
     * One event in progress: [event] with its parameters ([builder]), started at [startTime]
     * (elapsedRealtime; 0 when the watching never started) from the [position] ms into a video
     * [length] ms long. A pause closes a segment: its elapsed ms and the percent reached then go
     * to [segments], and the next one starts at [segmentStart].
     */
    class Tracked(
        val key: String,
        val event: TimedEvent,
        val length: Long,
        var startTime: Long = 0L,
        var position: Long = 0L,
    ) {
        val builder = Params()
        val segments: MutableList<Pair<Long, Double>> = ArrayList()
        var segmentStart: Long = SystemClock.elapsedRealtime()

        /** The percent of the video reached [elapsed] ms after [position], at most 100. */
        fun percentAt(elapsed: Long): Double =
            if (length <= 0L) 0.0 else Math.min((position + elapsed) * 100.0 / length, 100.0)
    }

    /** The parameters of an event, put one by one. */
    class Params {
        val params = JsonObject()

        fun put(value: Number?, key: String) = params.addProperty(key, value)
    }
}
