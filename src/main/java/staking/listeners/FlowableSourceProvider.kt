/*
 * Supplies a distinct-until-changed Flowable, so consecutive equal items are already dropped.
 */
package staking.listeners

import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged

interface FlowableSourceProvider {
    fun getFlowable(): FlowableDistinctUntilChanged<*, *>
}
