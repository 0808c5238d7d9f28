package com.quavenor.kyc.document.dvs.requests

import com.google.gson.annotations.SerializedName

/** The answer of the document verification service (DVS) to a status request: the user's status there. */
data class DvsStatus(
    @SerializedName("status")
    val status: String? = null,
)
