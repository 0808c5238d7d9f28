/*
 * Extends the two trade event callbacks with a Flowable of unspecified element type.
 */
package staking.listeners

import io.reactivex.Flowable

interface ExtendedTradeEventListener : TradeEventListener {
    val flowable: Flowable<*>
}
