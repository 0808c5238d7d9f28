package staking.listeners

import io.reactivex.internal.operators.flowable.g

/**
 * One class can implement this and FlowableProvider with a single method.
 */
interface FlowableSourceProvider {
    fun getFlowable(): g
}
