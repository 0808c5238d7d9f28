package com.quavenor.core.microservices.withdraw.response

import java.io.Serializable

/** What a withdrawal request ended with, as the status screen shows it: the [amount] asked for, in [currency]. */
data class WithdrawalInvoice(
    val isSuccess: Boolean,
    val amount: Double,
    val currency: String?,
) : Serializable {
    companion object {
        /** The payout was accepted. */
        @JvmStatic
        fun createSuccess(amount: Double, currency: String?) = WithdrawalInvoice(true, amount, currency)
    }
}
