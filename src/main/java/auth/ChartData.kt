package auth

import io.reactivex.Flowable

interface ChartData {
    fun getTickFlow(): Flowable<*>

    fun getEndTime(): Long

    fun getStartTime(): Long

    /** The server's time now, in ms: the same as [getStartTime]. */
    fun now(): Long = getStartTime()

    fun getTicks(): Flowable<*>

    /** The server's time now, in ms: the same as [now]. */
    fun serverTime(): Long = now()

    /**
     * maxCandles limits how much history the returned source covers.
     */
    fun getPriceHistory(maxCandles: Int): Flowable<*>

    /** The clock's ticks that [getPriceHistory] passes for [step], the first one at once. */
    fun observeTicks(step: Int): Flowable<*> = getPriceHistory(step)
}
