package staking.listeners

import io.reactivex.internal.operators.flowable.FlowableSubscribeOn

/**
 * Returns a subscribeOn operator whose element type is left open as a star projection.
 */
interface SubscribeOnProvider {
    fun getSubscribeOn(): FlowableSubscribeOn<*>
}
