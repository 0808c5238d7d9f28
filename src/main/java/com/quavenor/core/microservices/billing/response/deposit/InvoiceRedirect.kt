package com.quavenor.core.microservices.billing.response.deposit

import com.google.gson.annotations.SerializedName

/** The provider's page an invoice sends the user to, to finish paying. */
data class InvoiceRedirect(
    @SerializedName("url")
    val url: String,
    /** The invoice the page pays, when the provider names it. */
    @SerializedName("invoice_id")
    val invoiceId: Long? = null,
)
