package filters

import app.dispatch3.PortfolioRequestsDelegate

/**
 * A request about the [selected] set, chosen by [kind], made anew on each value it is given (a
 * poll's tick, which it ignores). Kind 8 (the one built) opens a subscription to the open positions
 * of the selected "instrument type:balance id" pairs.
 */
class SetFilterClosure(@JvmField val selected: Set<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(tick: Any?): Any? = PortfolioRequestsDelegate.requestBalance(selected)
}
