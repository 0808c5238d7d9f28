package com.quavenor.dto.entity

/**
 * The latest quote of one asset ([activeId]) as the quote cache keeps it: its value, ask and bid
 * at [time], shown with [precision] digits, in the asset's trading phase ([phase], the server's
 * name for it). Later candles of the asset [update] it in place.
 */
class AssetQuote(
    val activeId: Int,
    value: Double,
    ask: Double,
    bid: Double,
    time: Long,
    val precision: Int,
    phase: String,
) {
    @Volatile
    var value: Double = value
        private set

    @Volatile
    var ask: Double = ask
        private set

    @Volatile
    var bid: Double = bid
        private set

    @Volatile
    var time: Long = time
        private set

    @Volatile
    var phase: String = phase
        private set

    /** Takes the figures of a newer candle of the same asset. */
    fun update(value: Double, ask: Double, bid: Double, time: Long, phase: String) {
        this.value = value
        this.ask = ask
        this.bid = bid
        this.time = time
        this.phase = phase
    }

    override fun toString(): String =
        "AssetQuote(activeId=$activeId, value=$value, ask=$ask, bid=$bid, time=$time, precision=$precision, phase=$phase)"
}
