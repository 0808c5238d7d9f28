package com.quavenor.core.data.prefs

/** Gives the preferences store a user of it reads its settings from. */
interface PrefsProvider {
    fun get(): Prefs
}
