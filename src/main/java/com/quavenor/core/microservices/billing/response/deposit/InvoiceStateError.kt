/*
 * Carries the error part of an invoice state: a message, a list of Long values and a numeric code,
 * mapped for Gson by the aliased annotation, with value equality written out by hand.
 */
package com.quavenor.core.microservices.billing.response.deposit

import com.google.gson.annotations.SerializedName as b_2

class InvoiceStateError(
    @b_2("message")
    val message: String,
    @b_2("alternative_methods")
    val alternativeMethods: List<Long>,
    @b_2("code")
    val code: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InvoiceStateError) return false

        if (message != other.message) return false
        // List equality compares elements in order, so [1, 2] and [2, 1] make two errors unequal.
        if (alternativeMethods != other.alternativeMethods) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + alternativeMethods.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString() =
        "InvoiceStateError(message=$message, alternativeMethods=$alternativeMethods, code=$code)"
}
