package com.quavenor.core.data.prefs

/**
 * The app's settings on the device (the "app_prefs" store of [AppPreferences], kept over logouts),
 * under the names its callers read them by.
 */
object PreferencesHolder {
    @JvmField
    val prefs: Prefs = Prefs.get("app_prefs")

    @JvmField
    val preferences: Prefs = prefs

    @JvmField
    val storage: Prefs = prefs

    /** This holder, for the Java callers that read it as a field. */
    @JvmField
    val instance: PreferencesHolder = this
}
