/*
 * Two callbacks: one receives a text message, the other signals cancellation.
 */
package staking.listeners

interface TradeEventListener {
    fun onMessage(message: String)
    fun onCancel()
}
