package auth

import io.reactivex.internal.operators.flowable.FlowableObserveOn
import io.reactivex.internal.operators.flowable.FlowableMap

interface ChartData {
    fun getTickFlow(): FlowableObserveOn<*>

    fun getEndTime(): Long

    fun getStartTime(): Long

    fun getTicks(): FlowableMap<*, *>

    /**
     * maxCandles limits how much history the returned source covers.
     */
    fun getPriceHistory(maxCandles: Int): FlowableMap<*, *>
}
