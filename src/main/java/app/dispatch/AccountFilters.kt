package app.dispatch

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The account types (IQAccount.getType()) that the loaded filters let through; empty until the
 * filters are loaded, so no account passes before then.
 */
object AccountFilters {
    @JvmField
    val types: MutableSet<Int> = CopyOnWriteArraySet()
}
