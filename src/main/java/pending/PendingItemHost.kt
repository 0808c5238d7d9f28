package pending

/** A screen part that shows one pending item (an order waiting to open) and can cancel it. */
interface PendingItemHost {
    /** The pending item shown; null when there is none. */
    val pendingItem: Any?

    /** Cancels [item]. */
    fun cancelPending(item: Any)
}
