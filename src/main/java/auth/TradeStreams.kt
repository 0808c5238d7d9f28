/*
 * Exposes rate, title and volume streams, each returned through observeOn.
 */
package auth

import io.reactivex.internal.operators.flowable.FlowableObserveOn

interface TradeStreams {
    fun getRateFlow(): FlowableObserveOn<*>
    fun getTitleFlow(): FlowableObserveOn<*>
    fun getVolumeFlow(): FlowableObserveOn<*>
}
