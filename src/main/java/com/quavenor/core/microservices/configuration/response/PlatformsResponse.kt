package com.quavenor.core.microservices.configuration.response

import com.google.gson.annotations.SerializedName

/** The client platforms of the configuration service, in one answer. */
data class PlatformsResponse(@SerializedName("platforms") val platforms: List<Platform> = emptyList())
