package com.quavenor.core.data.prefs

/** The settings that debug builds let testers change, in their own store. */
object DebugPrefs {
    @JvmStatic
    val storage: Prefs = Prefs.get("debug_prefs")
}
