/*
 * Turns one network exchange into an AnalyticsEvent. Its JSON payload records host, API name,
 * start and end times, protocol type, body sizes in both directions and the error text. The
 * buffering and immediate monitors both call this builder, so the payload keys are defined in one
 * place.
 */
package app.traffic

import analytics.AnalyticsEvent
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.analytics.TrafficType
import com.quavenor.core.util.JsonBuilder

object TrafficEventFactory {

    fun createEvent(type: TrafficType,
                    host: String,
                    apiName: String,
                    t0: Long,
                    t1: Long,
                    bodySendSize: Long,
                    bodyReceiveSize: Long,
                    error: String?): AnalyticsEvent {
        return CoreServices.analytics().createEvent(
                JsonBuilder.create().apply {
                    addProperty("host", host)
                    addProperty("name", apiName)
                    JsonBuilder.putLong(this, "t0", t0)
                    JsonBuilder.putLong(this, "t1", t1)
                    JsonBuilder.putEnum(this, "proto", type)
                    JsonBuilder.putLong(this, "send", bodySendSize)
                    JsonBuilder.putLong(this, "receive", bodyReceiveSize)
                    addProperty("error", error)
                }
        ).apply {
            // Duration is t1 − t0 clamped at zero: t0 = 1000 and t1 = 1350 give 350, while t1 =
            // 900 gives −100, which becomes 0.
            setDuration((t1 - t0).takeIf { it > 0 } ?: 0L)
        }
    }
}
