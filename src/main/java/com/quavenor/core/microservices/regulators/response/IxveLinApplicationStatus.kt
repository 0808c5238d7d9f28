package com.quavenor.core.microservices.regulators.response

import com.google.gson.annotations.SerializedName

/** The server's answer about the user's application to the programme: where it stands. */
data class IxveLinApplicationStatus(
    @SerializedName("status")
    val status: StatusType? = null,
)
