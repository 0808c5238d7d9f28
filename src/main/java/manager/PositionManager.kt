package manager

import portfolioitems.MarginPositionItem
import trading.InstrumentSelector
import java.util.concurrent.ConcurrentHashMap

/**
 * The open margin position rows last seen, by row key, and which of them is the position picked
 * in a tab of the trade room ([InstrumentSelector.selectedPositions]).
 */
object PositionManager {

    private val positions: MutableMap<String, MarginPositionItem> = ConcurrentHashMap()

    private val picked: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Keeps [position] in place of its older row, and notes whether [selector] has it picked. */
    @JvmStatic
    fun update(position: MarginPositionItem, selector: InstrumentSelector) {
        positions[position.key] = position
        if (selector.selectedPositions.containsValue(position.key)) {
            picked.add(position.key)
        } else {
            picked.remove(position.key)
        }
    }
}
