package com.quavenor.core.microservices.billing.response.deposit

import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod

/** Tells the payment methods that run through a payment SDK by their server name. */
object DepositMethodUtils {
    @JvmStatic
    fun isGooglePay(method: PaymentMethod): Boolean = method.name.equals("googlepay", ignoreCase = true)

    @JvmStatic
    fun isPayPal(method: PaymentMethod): Boolean = method.name.equals("paypal", ignoreCase = true)
}
