package com.quavenor.core.data.prefs

/** Gives the signed-in user's settings, which a user of them reads its flags from. */
interface PrefsProvider {
    fun get(): CurrentUserPrefs
}
