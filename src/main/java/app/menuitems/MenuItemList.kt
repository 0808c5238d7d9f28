package app.menuitems

import items.MenuItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The rows that the left menu shows now: [items] holds the list, [setItems] replaces it. */
class MenuItemList(initial: List<MenuItem> = emptyList()) {
    private val state = MutableStateFlow(initial)

    /** The rows shown now, and again on each change. */
    val items: StateFlow<List<MenuItem>> = state

    /** The place of [item] in the rows shown now; -1 when it is not there. */
    fun indexOf(item: Any): Int = state.value.indexOf(item)

    fun setItems(items: List<MenuItem>) {
        state.value = items
    }
}
