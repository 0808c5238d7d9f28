package com.quavenor.core.data.prefs

/** The core settings on the device (SharedPreferences file "core_prefs"). */
open class CorePrefs : Prefs("core_prefs")
