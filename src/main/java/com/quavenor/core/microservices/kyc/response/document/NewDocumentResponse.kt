package com.quavenor.core.microservices.kyc.response.document

import com.google.gson.annotations.SerializedName

/** The KYC service's answer to a new document: the [id] it gave the document; null when none came. */
data class NewDocumentResponse(
    @SerializedName("id") val id: String? = null,
)
