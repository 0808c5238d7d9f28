package combiners

import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.Instrument

/**
 * Combines the latest (tab, instrument) pair of each open tab into the instruments by tab id, in
 * the order of the tabs.
 */
class TabsCombiner : (List<Any>) -> Map<Int, Instrument> {
    override fun invoke(values: List<Any>): Map<Int, Instrument> {
        val result = LinkedHashMap<Int, Instrument>()
        for (value in values) {
            val (tab, instrument) = value as Pair<*, *>
            result[(tab as TabHelper.Tab).getTabId()] = instrument as Instrument
        }
        return result
    }
}
