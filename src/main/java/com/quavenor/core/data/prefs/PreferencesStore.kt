package com.quavenor.core.data.prefs

/** A named store of settings on the device, as the trade room's controllers are given it. */
open class PreferencesStore(name: String) : Prefs(name)
