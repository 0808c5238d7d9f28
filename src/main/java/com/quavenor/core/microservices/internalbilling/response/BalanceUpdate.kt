package com.quavenor.core.microservices.internalbilling.response

/**
 * The server's event that one of the user's balances changed: the balance as it is now and the
 * balance's type code. Valid when it carries a balance.
 */
class BalanceUpdate(
    private val balance: Balance? = null,
    private val type: Int = 0,
) {
    fun balance(): Balance? = balance

    fun type(): Int = type

    val isValid: Boolean get() = balance != null

    companion object {
        /** The update that carries no balance: what a stream gives before the first real update. */
        @JvmField
        val EMPTY = BalanceUpdate()
    }
}
