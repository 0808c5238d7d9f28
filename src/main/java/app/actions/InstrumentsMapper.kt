package app.actions

import instruments.InstrumentTypeList
import ui.listeners.InstrumentItems

/**
 * Maps the instrument types of a filter to its items; [kind] says which filter. Kind 1 is the
 * trading history's instrument filter ([source] its [InstrumentItems]): one item per type, in the
 * order the types come.
 */
class InstrumentsMapper(@JvmField val source: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        source as InstrumentItems
        return (p1 as InstrumentTypeList).types
    }
}
