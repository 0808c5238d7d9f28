package app.events

import com.quavenor.view.toppanel.TopPanelViewModel

/** Hands each value of a stream to [target]; [kind] names the call site. Here: the count of open positions to the top panel. */
class NextEventLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (target as TopPanelViewModel).openPositionsCount.postValue(value as Int)
        return Unit
    }
}
