package auth

import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.x_2

interface ChartData {
    fun getTickFlow(): FlowableObserveOn<*>

    fun getEndTime(): Long

    fun getStartTime(): Long

    fun getTicks(): x_2<*, *>

    /**
     * maxCandles limits how much history the returned source covers.
     */
    fun getPriceHistory(maxCandles: Int): x_2<*, *>
}
