package com.quavenor.core.microservices.billing.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The billing service's answer to a deposit: the invoice it opened and, for a method paid on the
 * provider's own page, the page to open.
 */
@Parcelize
data class PayResponse(
    @SerializedName("invoice_id")
    val invoiceId: Long? = null,
    @SerializedName("redirect_url")
    val redirectUrl: String? = null,
) : Parcelable
