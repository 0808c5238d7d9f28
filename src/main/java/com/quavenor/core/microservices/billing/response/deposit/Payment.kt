/*
 * Holds a payment amount with an optional bonus code and payment method. It is parcelable and
 * mapped for Gson, and both optional fields default to null, so a Payment can be built from the
 * amount alone.
 */
package com.quavenor.core.microservices.billing.response.deposit

import android.os.Parcelable
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
class Payment(
    @b_2("amount")
    val amount: Double,
    @b_2("bonus_code")
    val bonusCode: String? = null,
    @b_2("payment_method")
    val paymentMethod: PaymentMethod? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Payment) return false

        // compareTo matches NaN with NaN and tells -0.0 from 0.0, which agrees with
        // Double.hashCode used below.
        if (amount.compareTo(other.amount) != 0) return false
        if (bonusCode != other.bonusCode) return false
        if (paymentMethod != other.paymentMethod) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        // A null bonus code or payment method adds 0, matching equals, where two nulls are equal.
        result = 31 * result + (bonusCode?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "Payment(amount=$amount, bonusCode=$bonusCode, paymentMethod=$paymentMethod)"
}
