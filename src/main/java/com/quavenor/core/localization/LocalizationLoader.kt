package com.quavenor.core.localization

/** Loads the app's translated texts; its log lines go under [Tags.TAG]. */
object LocalizationLoader {
    object Tags {
        const val TAG = "LocalizationLoader"
    }
}
