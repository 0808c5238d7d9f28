package runnables

import app.trade.TradePresenter

/**
 * Work posted to run later on the main thread; [kind] picks it. Kind 4: the trade presenter's
 * check, once its subscriptions are made, that its screen is still added (it logs when not).
 */
class RunnableDispatcher(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as TradePresenter).isFragmentAdded()
        }
    }
}
