package auth

import io.reactivex.Flowable

interface ChartData {
    fun getTickFlow(): Flowable<*>

    fun getEndTime(): Long

    fun getStartTime(): Long

    fun getTicks(): Flowable<*>

    /**
     * maxCandles limits how much history the returned source covers.
     */
    fun getPriceHistory(maxCandles: Int): Flowable<*>
}
