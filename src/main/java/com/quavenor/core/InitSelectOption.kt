package com.quavenor.core

import java.io.Serializable

/**
 * What the deposit screen selects first when it opens: a payment method (its server name) and a
 * currency code, either of them absent.
 */
data class InitSelectOption(
    val paymentMethod: String?,
    val currency: String?,
) : Serializable {
    companion object {
        /** The option a deposit deeplink names. */
        @JvmStatic
        fun createFromDeeplink(paymentMethod: String?, currency: String?): InitSelectOption =
            InitSelectOption(paymentMethod, currency)
    }
}
