package com.quavenor.core.data.prefs

/** The signed-in user's settings on the device (SharedPreferences file "user_prefs"). */
class UserPreferences : Prefs("user_prefs")
