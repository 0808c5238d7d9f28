package com.quavenor.core.data.prefs

/** The signed-in user's settings: [storage] is their store; [isDemo] whether they trade on the practice balance. */
class CurrentUserPrefs(val isDemo: Boolean, val storage: Prefs)
