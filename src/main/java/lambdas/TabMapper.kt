package lambdas

import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.Instrument

/** Tags a value with its [tab]; the only [kind] known (10) pairs the tab with its instrument. */
class TabMapper(@JvmField val tab: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> Pair(tab as TabHelper.Tab, value as Instrument)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
