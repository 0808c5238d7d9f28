package com.quavenor.core.data.prefs

import android.content.SharedPreferences

/** The signed-in user's settings: [storage] is their store; [isDemo] whether they trade on the practice balance. */
class CurrentUserPrefs(val isDemo: Boolean, val storage: Prefs) {
    /** The device file that [storage] keeps the settings in. */
    val preferences: SharedPreferences
        get() = storage.preferences
}
