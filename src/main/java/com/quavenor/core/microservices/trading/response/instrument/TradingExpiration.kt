package com.quavenor.core.microservices.trading.response.instrument

import com.quavenor.core.data.model.ExpirationType

/**
 * One expiration an option can be bought for. All times are in milliseconds: [time] is when it
 * expires, [period] the length of the expiration (0 for a special one) and [deadline] when buying
 * stops.
 */
data class TradingExpiration(
    @get:JvmName("timeValue")
    val time: Long,
    @get:JvmName("periodValue")
    val period: Long = 0L,
    val deadline: Long = time,
    val title: String? = null,
    val instrumentIndex: Long? = null,
    /** The server's id of the expiration. */
    val id: String? = null,
    /** The kind of the expiration, by its period. */
    val type: ExpirationType? = null,
    /** Set only for the expiration of an endless (perpetual) instrument. */
    val perpetual: Boolean? = null,
) {
    @get:JvmName("expirationTimeValue")
    val expirationTime: Long get() = time

    @get:JvmName("deadlineTimeValue")
    val deadlineTime: Long get() = deadline

    /** The same as [period]. */
    @get:JvmName("durationValue")
    val duration: Long get() = period

    /** The same as [title]. */
    val label: String? get() = title

    /** Whether buying for this expiration has stopped: its [deadline] has passed. */
    val isUnavailable: Boolean get() = !isAvailable

    /** Whether the expiration can still be bought: its [deadline] is ahead of the server's time now. */
    val isAvailable: Boolean
        get() = deadline > com.quavenor.core.CoreServices.timeManager().currentTime()

    /** When the expiration's period begins: [time] less [period]. */
    val startTime: Long get() = time - period

    /** The same as [time]. */
    val endTime: Long get() = time

    fun startTime(): Long = startTime

    /** When the expiration's period begins: the same as [startTime]. */
    fun periodStart(): Long = startTime

    /** When the expiration's period ends: the same as [endTime]. */
    fun periodEnd(): Long = endTime

    fun endTime(): Long = endTime

    fun getTime(): Long = time

    fun getPeriod(): Long = period

    fun getDuration(): Long = period

    fun getExpirationTime(): Long = time

    fun expirationTime(): Long = time

    /** When it expires (ms), as the time-left formatters read it. */
    fun timestamp(): Long = time

    fun expirationPeriod(): Long = period

    fun deadlineTime(): Long = deadline

    /** The same as [time]. */
    fun time(): Long = time

    /** The same as [period]. */
    fun period(): Long = period

    /** The first sort key of expirations: the expiration time. */
    fun d(): Long = time

    /** The second sort key of expirations: the period. */
    fun e(): Long = period

    companion object {
        /** No expiration. */
        @JvmField
        val EMPTY = TradingExpiration(0L, 0L, 0L)
    }
}
