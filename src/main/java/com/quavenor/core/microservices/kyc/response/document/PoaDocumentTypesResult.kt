package com.quavenor.core.microservices.kyc.response.document

import com.google.gson.annotations.SerializedName

/** The kyc service's answer to a proof-of-address document types request: the types the user may upload. */
class PoaDocumentTypesResult(
    @SerializedName("document_types")
    val types: List<PoaDocumentType> = emptyList(),
) {
    fun getDocumentTypes(): List<PoaDocumentType> = types
}
