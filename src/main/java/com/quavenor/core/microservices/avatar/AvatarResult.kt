package com.quavenor.core.microservices.avatar

import com.google.gson.annotations.SerializedName

/** The avatar service's answer: the user's [avatar], when there is one. */
data class AvatarResult(
    @SerializedName("avatar") val avatar: Avatar? = null,
)
