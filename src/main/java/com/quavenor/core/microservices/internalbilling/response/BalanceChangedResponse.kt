package com.quavenor.core.microservices.internalbilling.response

/** The server's event that one of the user's balances changed, with the balance as it is now. */
class BalanceChangedResponse(
    private val balance: Balance? = null,
) {
    fun balance(): Balance? = balance
}
