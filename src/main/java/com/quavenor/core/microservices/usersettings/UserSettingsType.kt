package com.quavenor.core.microservices.usersettings

/** The kinds of settings the server keeps for the user, each under its key ([params]). */
enum class UserSettingsType(val params: Params) {
    MARKETING_DATA(Params("marketing_data")),
    PRIVACY_SETTINGS(Params("privacy_settings"));

    /** The key the settings entry is kept under. */
    class Params(private val key: String) {
        fun key(): String = key
    }
}
