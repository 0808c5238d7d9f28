package com.quavenor.core.data.prefs

/** The settings kept for the device whoever signs in (the last user id, flags waiting for the next account). */
object GlobalPrefs {
    @JvmField
    val prefs: Prefs = Prefs.get("global_prefs")
}
