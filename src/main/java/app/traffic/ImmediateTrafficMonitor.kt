/*
 * Builds the same geoip, traffic and checkpoint events as the buffering monitor, but calls send()
 * on each one right away, so nothing is kept between calls. The traffic event comes from
 * TrafficEventFactory typed as AnalyticsEvent and is cast before sending.
 */
package app.traffic

import com.quavenor.core.CoreServices
import com.quavenor.core.connect.analytics.TrafficCheckpoint
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.connect.analytics.TrafficType
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.util.JsonBuilder
import events.AnalyticsEventImpl

internal object ImmediateTrafficMonitor : TrafficMonitor {

    override fun sendGeoIp(countryCode: String) {
        CoreServices.analytics().createSystemEvent("geoip",
                JsonBuilder.create().apply {
                    addProperty("country", countryCode)
                }).send()
    }

    /**
     * The factory result is cast to AnalyticsEventImpl before send(); any other AnalyticsEvent
     * implementation would throw ClassCastException here.
     */
    override fun sendTrafficStat(
        type: TrafficType,
        host: String,
        apiName: String,
        t0: Long,
        t1: Long,
        bodySendSize: Long,
        bodyReceiveSize: Long,
        error: String?
    ) {
        (TrafficEventFactory.createEvent(type, host, apiName, t0, t1, bodySendSize, bodyReceiveSize, error) as AnalyticsEventImpl).send()
    }

    override fun sendCheckpoint(type: TrafficCheckpoint) {
        // One clock read supplies both stamp and the duration since app_launch_time, and that
        // duration falls back to the full epoch time when the key is unset.
        val now = System.currentTimeMillis()
        CoreServices.analytics().createSystemEvent("checkpoint",
                JsonBuilder.create().apply {
                    JsonBuilder.putEnum(this, "name", type)
                    JsonBuilder.putLong(this, "stamp", now)
                }).apply {
            setDuration(now - PreferencesHolder.preferences.getLong("app_launch_time", 0))
        }.send()
    }
}
