package com.quavenor.core.data.model.user

import com.google.gson.annotations.SerializedName

/** The category of a client, as the server marks it: a payment partner takes payments for other users. */
enum class ClientCategory {
    @SerializedName("payment_partner")
    PAYMENT_PARTNER,
}
