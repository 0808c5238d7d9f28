package com.quavenor.core.microservices.usersettings.response

import com.google.gson.JsonElement

/** One settings entry the server keeps for the user: its [name], the [version] of its form and its [config]. */
data class UserSettings(
    val name: String,
    val version: Int,
    val config: JsonElement?,
) {
    fun name(): String = name

    fun version(): Int = version

    fun config(): JsonElement? = config

    /** The key the entry is kept under: its [name]. */
    fun key(): String = name

    /** [config] read as a [type]; null when the entry has none. */
    fun <T> parse(type: Class<T>): T? = config?.let { app.lambda.JsonParser.parseTree(it, type) }

    companion object {
        /** [settings] with [config] in place of its own. */
        @JvmStatic
        fun withConfig(settings: UserSettings, config: JsonElement?): UserSettings = settings.copy(config = config)
    }
}
