package com.quavenor.core.data.prefs

/** Settings of the current session (SharedPreferences file "session_prefs"). */
class SessionPreferences : Prefs("session_prefs")
