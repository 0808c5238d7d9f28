/*
 * Writes each traffic monitor call as one human-readable line to Logger2 under a fixed tag, with
 * the wall-clock time of the call formatted by DateFormats.time. Nothing is sent to analytics.
 * Traffic statistics are turned into formatted byte sizes and a whole-second duration before
 * logging.
 */
package app.traffic

import com.quavenor.core.connect.analytics.TrafficCheckpoint
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.connect.analytics.TrafficType
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.DateFormats
import java.util.concurrent.TimeUnit
import logging.Logger2

/**
 * TrafficMonitor над данной реализацией производит запись событий в лог
 */
object LoggingTrafficMonitor : TrafficMonitor {

    /**
     * Отправляет в логи
     */
    override fun sendGeoIp(countryCode: String) {
        val currentTime = DateFormats.time.format(System.currentTimeMillis())
        Logger2.log("LoggedTrafficMonitorImpl", "sendGeoIp: $countryCode, time=$currentTime", null)
    }

    /**
     * Отправляет в логи
     */
    override fun sendTrafficStat(type: TrafficType,
                                 host: String,
                                 apiName: String,
                                 t0: Long,
                                 t1: Long,
                                 bodySendSize: Long,
                                 bodyReceiveSize: Long,
                                 error: String?) {
        // Negative spans, where t1 is earlier than t0, are clamped to zero, which matches the
        // duration rule TrafficEventFactory applies to analytics events.
        val duration = if (t1 - t0 > 0) t1 - t0 else 0L
        val currentTime = DateFormats.time.format(System.currentTimeMillis())
        val requestSize = AmountFormatter.formatBytes(bodySendSize)
        val responseSize = AmountFormatter.formatBytes(bodyReceiveSize)
        // The conversion truncates: t0 = 1000 and t1 = 2999 give 1999 ms, which logs as 1 sec, and
        // any span under 1000 ms logs as 0 sec.
        val durationSec = TimeUnit.MILLISECONDS.toSeconds(duration)
        Logger2.log("LoggedTrafficMonitorImpl", "sendTrafficStat: $type, $host, $apiName, time=$currentTime, " +
                "sendBodySize=$requestSize, receiveBodySize=$responseSize, duration=$durationSec sec", null)
    }

    /**
     * Отправляет в логи
     */
    override fun sendCheckpoint(type: TrafficCheckpoint) {
        val currentTime = DateFormats.time.format(System.currentTimeMillis())
        Logger2.log("LoggedTrafficMonitorImpl", "sendCheckpoint: $type, time=$currentTime", null)
    }
}
