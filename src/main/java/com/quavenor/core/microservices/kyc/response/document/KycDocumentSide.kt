package com.quavenor.core.microservices.kyc.response.document

/** The side of an identity document that a picture shows. */
enum class KycDocumentSide {
    FRONT_SIDE,
    BACK_SIDE,
}
