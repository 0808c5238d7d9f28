/*
 * Holds one invoice's state with field names mapped for Gson through the aliased SerializedName
 * annotation. Equality, hashing and the text form are written out by hand over all five fields, in
 * the same order in each.
 */
package com.quavenor.core.microservices.billing.response.deposit

import com.quavenor.core.microservices.billing.response.failure.PaymentStatus
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as b_2

class InvoiceState(
    @b_2("invoice_id")
    val invoiceId: Long,
    @b_2("amount")
    val amount: BigDecimal,
    @b_2("status")
    val status: PaymentStatus,
    @b_2("redirect")
    val redirect: InvoiceRedirect?,
    @b_2("error")
    val error: InvoiceStateError?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InvoiceState) return false

        if (invoiceId != other.invoiceId) return false
        // BigDecimal equality also compares scale, so states with amounts 1.0 and 1.00 are
        // unequal; BigDecimal's hashCode agrees with this.
        if (amount != other.amount) return false
        if (status != other.status) return false
        if (redirect != other.redirect) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = invoiceId.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + status.hashCode()
        // A null redirect or error adds 0, in step with equals, where two nulls count as equal.
        result = 31 * result + (redirect?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "InvoiceState(invoiceId=$invoiceId, amount=$amount, status=$status, redirect=$redirect, error=$error)"
}
