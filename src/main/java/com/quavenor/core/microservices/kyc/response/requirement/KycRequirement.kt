package com.quavenor.core.microservices.kyc.response.requirement

import java.io.Serializable

/** One identity-check requirement the server asks the user to meet, by its [type]. */
data class KycRequirement(val type: String) : Serializable
