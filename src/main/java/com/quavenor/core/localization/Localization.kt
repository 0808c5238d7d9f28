package com.quavenor.core.localization

import java.util.Locale

/** The app's localization: the language the app's texts are in (the device's). */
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

        /** Readies the app's texts; they are the device's language, so there is nothing to load. */
        fun initialize() {
            initialized = true
        }

        /** Reloads the app's texts after new translations were stored; the same as [initialize]. */
        fun refresh() {
            initialize()
        }
    }
}
