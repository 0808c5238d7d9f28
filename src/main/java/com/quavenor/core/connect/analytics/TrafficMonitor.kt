package com.quavenor.core.connect.analytics

/** Watches the app's network traffic: each request's size and time, the geo-IP, start checkpoints. */
interface TrafficMonitor {
    fun sendGeoIp(countryCode: String)

    /** One request over [type] to [host]'s [apiName], sent at [t0] and answered at [t1] (ms). */
    fun sendTrafficStat(
        type: TrafficType,
        host: String,
        apiName: String,
        t0: Long,
        t1: Long,
        bodySendSize: Long,
        bodyReceiveSize: Long,
        error: String?,
    )

    fun sendCheckpoint(type: TrafficCheckpoint)

    /** Marks the point named [name] (a [TrafficCheckpoint]'s name, in any case); other names are not sent. */
    fun track(name: String) {
        TrafficCheckpoint.entries.firstOrNull { it.name.equals(name, ignoreCase = true) }?.let { sendCheckpoint(it) }
    }

    companion object {
        /** When on, requests ask the server for the smaller forms of their answers. */
        @JvmStatic
        var isNetworkOptimizationEnabled: Boolean = false

        /** The monitor the app reports to: it sends each event as soon as it is made. */
        @JvmStatic
        fun get(): TrafficMonitor = app.traffic.ImmediateTrafficMonitor

        /** The monitor the app reports to ([get]), for the callers that take it as a supplier. */
        val instance: com.google.common.base.Supplier<TrafficMonitor> = com.google.common.base.Supplier { get() }
    }
}
