/*
 * Runnable chosen by type: it clears the toast container, fades a room view out over 100 ms, or
 * flushes tracked analytics events. The flush snapshots the tracked events under the analytics
 * lock. It then computes a percent for each started event, writes it into the event's parameters
 * and sends the event to the tracker. Finally it removes the flushed keys under the lock again.
 */
package toast

import android.os.SystemClock
import android.util.Pair
import com.google.common.collect.ImmutableList
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.toasts.container.ToastContainerFragment
import eventlog.EventTracker
import timedevents.Analytics

class ToastActionRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as ToastContainerFragment).binding.toastContainer.removeAllViews()
            1 -> (target as RoomFragment.FadeTarget).view.animate().alpha(0.0f).setDuration(100L).start()
            else -> {
                val analytics = target as Analytics

                if (analytics.enabled) {
                    // Copying under the lock lets the loop below run without holding it. Entries
                    // added meanwhile are not in the snapshot, so they are neither sent nor
                    // removed.
                    val list = synchronized(analytics) {
                        ImmutableList.copyOf(analytics.trackedEvents.values)
                    }

                    if (list.isNotEmpty()) {
                        for (e in list) {
                            val start = e.startTime
                            // A zero start time skips tracking, but the key is still removed by
                            // the loop at the end.
                            if (start != 0L) {
                                val event = e.event
                                var percent = 0.0
                                val position = e.position
                                val segments = e.segments
                                // With no position and no segments the percent stays 0.0.
                                if (position != 0L || segments.isNotEmpty()) {
                                    if (segments.isEmpty()) {
                                        percent = e.percentAt(event.currentDuration())
                                    } else {
                                        // Close the running segment, then weight each segment's percent by its share of the duration
                                        val elapsed = SystemClock.elapsedRealtime() - e.segmentStart
                                        segments.add(Pair.create(elapsed, e.percentAt(elapsed)))
                                        val currentDuration = event.currentDuration()
                                        for (pair in segments) {
                                            // Segment lengths are weighted against the current
                                            // duration, and the add above mutates the entry's own
                                            // segment list. Example: segments (30000, 50.0) and
                                            // (10000, 100.0) with a duration of 40000 give 50 ×
                                            // 0.75 + 100 × 0.25 = 62.5.
                                            percent += pair.second * (pair.first.toDouble() / currentDuration)
                                        }
                                        // Rounds to two decimals and caps the result at 100, so
                                        // 62.499 becomes 62.5 and 103.2 becomes 100.0.
                                        percent = Math.min(Math.round(percent * 100.0) / 100.0, 100.0)
                                    }
                                }

                                e.builder.put(percent, "percent")
                                event.setParameters(e.builder.params)

                                EventTracker.track(event)
                            }
                        }

                        // Only keys from the snapshot are removed, and the lock is taken again
                        // just for the removal.
                        synchronized(analytics) {
                            for (item in list) analytics.removeTracked(item.key)
                        }
                    }
                }
            }
        }
    }
}
