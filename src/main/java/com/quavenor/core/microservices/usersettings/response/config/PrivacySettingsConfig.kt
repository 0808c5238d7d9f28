package com.quavenor.core.microservices.usersettings.response.config

import com.google.gson.annotations.SerializedName

/** The user's privacy setting: whether it is [enabled]. */
data class PrivacySettingsConfig(
    @SerializedName("enabled") val enabled: Boolean = true,
)
