package com.quavenor.core.microservices.kyc.response.document

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.kyc.response.VerificationType

/**
 * The kyc service's answer to a documents request: the user's latest proof-of-identity ([poi])
 * and proof-of-address ([poa]) documents, null where none was uploaded.
 */
class KycDocumentsResult(
    @SerializedName("poi") val poi: KycDocument? = null,
    @SerializedName("poa") val poa: KycDocument? = null,
) {
    /** The document that proves [type]. */
    fun documentFor(type: VerificationType): KycDocument? = when (type) {
        VerificationType.POI -> poi
        VerificationType.POA -> poa
    }
}
