/*
 * Implements every TrafficMonitor method with an empty body. Callers can keep calling the monitor
 * while no event is created, logged or sent.
 */
package app.traffic

import com.quavenor.core.connect.analytics.TrafficCheckpoint
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.connect.analytics.TrafficType

/**
 * TrafficMonitor над этой реализацией ничего не делает
 */
object NoOpTrafficMonitor : TrafficMonitor {

    override fun sendGeoIp(countryCode: String) {
        // NOP
    }

    /**
     * All arguments, including error, are ignored, and no event object is built.
     */
    override fun sendTrafficStat(type: TrafficType,
                                 host: String,
                                 apiName: String,
                                 t0: Long,
                                 t1: Long,
                                 bodySendSize: Long,
                                 bodyReceiveSize: Long,
                                 error: String?) {
        // NOP
    }

    override fun sendCheckpoint(type: TrafficCheckpoint) {
        // NOP
    }
}
