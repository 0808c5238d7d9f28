package staking.listeners

import io.reactivex.internal.operators.flowable.g

/**
 * Also exposes a flowable, alongside the message and cancel callbacks.
 */
interface ExtendedTradeEventListener : TradeEventListener {
    val flowable: g
}
