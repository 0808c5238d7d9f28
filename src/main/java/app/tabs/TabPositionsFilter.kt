package app.tabs

import com.quavenor.core.tabs.TabInfo
import com.quavenor.portfolio.position.Position

/**
 * Tells whether the open positions given hold one on [tab]'s instrument; [kind] tags the call
 * site (3: the trailing education sheet), and every kind answers the same way.
 */
class TabPositionsFilter(private val tab: TabInfo, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(positions: Any?): Any? =
        (positions as List<*>).any { (it as Position).instrumentId == tab.instrumentId.toString() }
}
