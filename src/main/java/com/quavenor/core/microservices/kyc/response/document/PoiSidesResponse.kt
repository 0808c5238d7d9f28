package com.quavenor.core.microservices.kyc.response.document

/** The kyc service's answer about the sides of a proof-of-identity document; none of its fields is read yet. */
class PoiSidesResponse
