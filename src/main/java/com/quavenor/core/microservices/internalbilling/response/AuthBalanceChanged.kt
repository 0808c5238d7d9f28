package com.quavenor.core.microservices.internalbilling.response

import java.math.BigDecimal

/** The server's event that the amount on one of the signed-in user's balances changed. */
data class AuthBalanceChanged(
    val balanceId: Long = 0L,
    val amount: BigDecimal? = null,
)
