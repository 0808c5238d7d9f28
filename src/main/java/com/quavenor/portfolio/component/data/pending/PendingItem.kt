package com.quavenor.portfolio.component.data.pending

import com.quavenor.portfolio.position.Order

/** A pending order of the list: the [order], locked while it is being cancelled ([closing]). */
class PendingItem(@JvmField val order: Order, @JvmField val closing: Boolean = false) {

    object Checks {
        /** Whether [item] takes no clicks: it is being cancelled. */
        @JvmStatic
        fun isLocked(item: PendingItem): Boolean = item.closing
    }
}
