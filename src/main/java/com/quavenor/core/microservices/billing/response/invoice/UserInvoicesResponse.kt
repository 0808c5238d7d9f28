package com.quavenor.core.microservices.billing.response.invoice

import com.google.gson.annotations.SerializedName

/** The billing service's answer to "get-user-invoices": the user's invoices, newest first as sent. */
data class UserInvoicesResponse(
    @SerializedName("invoices") val invoices: List<Invoice> = emptyList()
) {
    /** The same list as [invoices]. */
    fun invoices(): List<Invoice> = invoices
}
