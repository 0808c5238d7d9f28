package com.quavenor.core.data.prefs

/** Writes the signed-in user's flags into the user's preferences ([UserPrefs]). */
class UserPrefsProvider(val prefs: UserPrefs) {
    /** The provider itself, for callers that read the [prefs] of what it provides. */
    fun get(): UserPrefsProvider = this

    /** Keeps whether the multi-balance trade room is open to the user. */
    fun setWelmeTiaAvailable(available: Boolean) = prefs.putBoolean(KEY_WELME_TIA_AVAILABLE, available)

    private companion object {
        const val KEY_WELME_TIA_AVAILABLE = "welme_tia_available"
    }
}
