package staking.listeners

import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged

/**
 * Same signature as FlowableSourceProvider, but the two types are not interchangeable.
 */
interface FlowableProvider {
    fun getFlowable(): FlowableDistinctUntilChanged<*, *>
}
