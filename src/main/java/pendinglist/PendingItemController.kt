package pendinglist

import com.quavenor.portfolio.component.data.pending.PendingItem

/** A row of the pending orders list: the [item] it shows (null before it is bound) and what opening an item does ([onOpen]). */
class PendingItemController(private val onOpen: (PendingItem) -> Unit) {
    var item: PendingItem? = null

    fun open(item: PendingItem) = onOpen(item)
}
