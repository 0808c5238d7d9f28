package com.quavenor.core.microservices.kyc.response.document

import com.google.gson.annotations.SerializedName

/** The server's settings for one verification step's documents: the [types] the user may upload. */
data class DocumentSettings(
    @SerializedName("types")
    val types: List<DocumentType> = emptyList(),
)
