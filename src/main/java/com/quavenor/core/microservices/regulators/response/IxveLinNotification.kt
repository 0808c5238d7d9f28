package com.quavenor.core.microservices.regulators.response

import com.google.gson.annotations.SerializedName

/** The server's setting of one of the programme's notices (the benefits, the reminder): whether it is shown. */
data class IxveLinNotification(
    @SerializedName("enabled")
    val isEnabled: Boolean = false,
)
