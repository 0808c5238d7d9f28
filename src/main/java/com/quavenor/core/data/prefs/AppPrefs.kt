package com.quavenor.core.data.prefs

/** The app's own settings on the device (SharedPreferences file "app_prefs"): one store for the app. */
object AppPrefs : Prefs("app_prefs")
