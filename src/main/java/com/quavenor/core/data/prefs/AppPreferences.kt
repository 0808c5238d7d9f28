package com.quavenor.core.data.prefs

/** The app's settings on the device (SharedPreferences file "app_prefs"). */
class AppPreferences : Prefs("app_prefs")
