package staking.listeners

import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged

/**
 * Also exposes a flowable, alongside the message and cancel callbacks.
 */
interface ExtendedTradeEventListener : TradeEventListener {
    val flowable: FlowableDistinctUntilChanged<*, *>
}
