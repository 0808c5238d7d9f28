package com.quavenor.core.microservices.kyc.response.document

import com.google.gson.annotations.SerializedName

/** A document that the user has uploaded for verification, as the server lists it: its check's [status] (null when not one the app knows). */
class KycDocument(@SerializedName("status") val status: DocumentStatus? = null)
