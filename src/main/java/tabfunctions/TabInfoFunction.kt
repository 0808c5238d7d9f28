package tabfunctions

import com.quavenor.core.tabs.TabInfo

/**
 * Pairs each value of a tab's stream with its [tab]; [kind] 8 (the chart subscriptions) gives
 * (tab, value).
 */
class TabInfoFunction(@JvmField val tab: TabInfo, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Pair(tab, value)
}
