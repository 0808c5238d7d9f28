package com.quavenor.core.localization

import java.util.Locale

/** The app's localization: the language the app's texts are in (the device's) and the server's texts. */
class Localization {
    /** The language of the app's texts. */
    fun locale(): Locale = Locale.getDefault()

    companion object {
        @Volatile
        private var initialized = false

        /** Whether [initialize] has run; the startup task asks before calling it. */
        fun isInitialized(): Boolean = initialized

        /** Whether the app's texts are loaded: the same as [isInitialized]. */
        fun isLoaded(): Boolean = initialized

        /** The server's texts by key ("front.postal"), as last saved by [LocalizationManager]; empty until then. */
        @Volatile
        var texts: Map<String, String> = emptyMap()
            private set

        /** Readies the app's texts: reads the server's texts that were saved ("localization_json"). */
        fun initialize() {
            val json = com.quavenor.core.data.prefs.SharedPrefs("localized_pref_name").getString("localization_json", null)
            val saved = json?.let { com.google.gson.JsonParser.parseString(it) as? com.google.gson.JsonObject }
            texts = saved?.entrySet()?.filter { it.value.isJsonPrimitive }?.associate { it.key to it.value.asString }.orEmpty()
            initialized = true
        }

        /** Reloads the app's texts after new translations were stored; the same as [initialize]. */
        fun refresh() {
            initialize()
        }
    }
}
