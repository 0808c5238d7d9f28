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

    companion object {
        /** When on, requests ask the server for the smaller forms of their answers. */
        @JvmStatic
        var isNetworkOptimizationEnabled: Boolean = false

        /** The monitor the app reports to: it sends each event as soon as it is made. */
        @JvmStatic
        fun get(): TrafficMonitor = app.traffic.ImmediateTrafficMonitor
    }
}
