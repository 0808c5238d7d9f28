package com.quavenor.core.microservices.internalbilling.response

/**
 * The server's event that one of the user's balances changed: the balance as it is now and the
 * balance's type code. Valid when it carries a balance. [index] is the server's count of the
 * balance's updates (a list keeps an update only over an older one) and [comment] says why it
 * changed, when the server says.
 */
class BalanceUpdate(
    private val balance: Balance? = null,
    val type: Int = 0,
    val index: Long = 0L,
    val comment: String? = null,
) {
    fun balance(): Balance? = balance

    fun type(): Int = type

    val isValid: Boolean get() = balance != null

    /** The id of the changed balance; -1 when the update carries none. */
    val id: Long get() = balance?.id ?: -1L

    /** The same as [id]. */
    val balanceId: Long get() = id

    /** The amount now on the changed balance; null when the update carries none. */
    val amount: java.math.BigDecimal? get() = balance?.amount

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
