package com.quavenor.core.microservices.kyc.response.document

import com.google.gson.annotations.SerializedName

/** The kyc service's answer to a document types request: the types the user may upload, in order. */
data class DocumentTypesResponse(
    @SerializedName("document_types")
    val documentTypes: List<DocumentType> = emptyList(),
)
