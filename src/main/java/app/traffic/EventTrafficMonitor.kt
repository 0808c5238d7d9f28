/*
 * Collects traffic analytics events in memory instead of dispatching them. Each GeoIP result,
 * per-request traffic statistic and checkpoint becomes one event appended to pendingEvents.
 * Per-request events are built by TrafficEventFactory, while geoip and checkpoint events are built
 * here as system events. Because the list is a CopyOnWriteArrayList, appends from several threads
 * do not disturb readers, which iterate over a snapshot.
 */
package app.traffic

import analytics.AnalyticsEvent
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.analytics.TrafficCheckpoint
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.connect.analytics.TrafficType
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.util.JsonBuilder
import java.util.concurrent.CopyOnWriteArrayList

object EventTrafficMonitor : TrafficMonitor {

    // События копятся здесь и сами не отправляются
    internal val pendingEvents = CopyOnWriteArrayList<AnalyticsEvent>()

    override fun sendGeoIp(countryCode: String) {
        pendingEvents += CoreServices.analytics().createSystemEvent("geoip",
                JsonBuilder.create().apply {
                    addProperty("country", countryCode)
                })
    }

    override fun sendTrafficStat(type: TrafficType,
                                 host: String,
                                 apiName: String,
                                 t0: Long,
                                 t1: Long,
                                 bodySendSize: Long,
                                 bodyReceiveSize: Long,
                                 error: String?) {
        pendingEvents += TrafficEventFactory.createEvent(type, host, apiName, t0, t1, bodySendSize, bodyReceiveSize, error)
    }

    override fun sendCheckpoint(type: TrafficCheckpoint) {
        // One clock read feeds both the stamp property and the duration, so the two values always
        // agree.
        val now = System.currentTimeMillis()
        pendingEvents += CoreServices.analytics().createSystemEvent("checkpoint",
                JsonBuilder.create().apply {
                    JsonBuilder.putEnum(this, "name", type)
                    JsonBuilder.putLong(this, "stamp", now)
                }).apply {
            // Duration is the milliseconds since the stored app launch time; if app_launch_time
            // was never stored, the default 0 makes the duration equal to now itself.
            setDuration(now - PreferencesHolder.preferences.getLong("app_launch_time", 0))
        }
    }
}
