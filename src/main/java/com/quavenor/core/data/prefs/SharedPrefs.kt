package com.quavenor.core.data.prefs

/** A named store of settings kept on the device; see [Prefs]. */
class SharedPrefs(name: String) : Prefs(name)
