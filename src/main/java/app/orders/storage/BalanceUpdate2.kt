package app.orders.storage

/**
 * A change of the orders storage's balances, as the dispatch callbacks pass it on (a transform
 * takes one and gives the next).
 */
interface BalanceUpdate2 {
    /** The storage's balances after the change, by key. */
    val balances: Map<*, *>

    /** The same map as [balances]. */
    val data: Map<*, *> get() = balances

    /** The balance of a change that holds one: the first of [balances]; null when there is none. */
    val balance: Any? get() = balances.values.firstOrNull()

    /** The same change with only the balances whose keys are among [ids]: as [applyFilter]. */
    fun withIds(ids: Set<*>): BalanceUpdate2 = applyFilter(ids.mapTo(LinkedHashSet()) { it.toString() })

    /** The same change with only the balances whose keys are among [keys]. */
    fun applyFilter(keys: Set<String>): BalanceUpdate2 {
        val filtered = balances.filterKeys { key -> keys.any { it == key } }
        return object : BalanceUpdate2 {
            override val balances: Map<*, *> = filtered
        }
    }
}
