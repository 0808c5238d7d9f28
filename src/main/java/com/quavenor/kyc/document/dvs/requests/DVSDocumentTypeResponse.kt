package com.quavenor.kyc.document.dvs.requests

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.document.DocumentType

/** The document check service's answer to which documents it takes: their [types], in order. */
data class DVSDocumentTypeResponse(
    @SerializedName("types") val types: List<DocumentType> = emptyList(),
)
