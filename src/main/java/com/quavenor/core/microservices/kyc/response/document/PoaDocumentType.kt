package com.quavenor.core.microservices.kyc.response.document

import java.io.Serializable

/** A kind of document that proves an address, as the server names it ([name]). */
data class PoaDocumentType(val name: String) : Serializable
