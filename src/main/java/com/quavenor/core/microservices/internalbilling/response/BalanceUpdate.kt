package com.quavenor.core.microservices.internalbilling.response

/**
 * The server's event that one of the user's balances changed: the balance as it is now and the
 * balance's type code. Valid when it carries a balance.
 */
class BalanceUpdate(
    private val balance: Balance? = null,
    val type: Int = 0,
) {
    fun balance(): Balance? = balance

    fun type(): Int = type

    val isValid: Boolean get() = balance != null

    /**
     * [balances] with this update applied: the balance with the same id is replaced by the one
     * carried here (added when none has that id). An update without a balance leaves them as they are.
     */
    fun update(balances: Set<*>): Set<Any?> {
        val balance = balance ?: return LinkedHashSet<Any?>(balances)
        val result = LinkedHashSet<Any?>()
        for (item in balances) {
            if (!(item is Balance && item.id() == balance.id())) {
                result.add(item)
            }
        }
        result.add(balance)
        return result
    }

    companion object {
        /** The update that carries no balance: what a stream gives before the first real update. */
        @JvmField
        val EMPTY = BalanceUpdate()
    }
}
