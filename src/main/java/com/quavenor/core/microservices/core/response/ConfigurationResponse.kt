package com.quavenor.core.microservices.core.response

import com.google.gson.annotations.SerializedName

/** The core service's answer with the [configuration]; [isSuccessful] is false when it refused. */
class ConfigurationResponse(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean = false,
    @SerializedName("result")
    val configuration: Configuration = Configuration(),
)
