package com.quavenor.core.microservices.usersettings.response

import com.google.gson.annotations.SerializedName

/** The server's answer with the settings entries that it keeps for the user. */
data class UserSettingsResponse(
    @SerializedName("user_settings")
    val userSettings: List<UserSettings>,
) {
    fun userSettings(): List<UserSettings> = userSettings
}
