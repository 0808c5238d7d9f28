package com.quavenor.core.data.mediators

import com.quavenor.core.data.prefs.UserPrefs

/** Keeps the signed-in user's settings, such as the id of the selected balance, in [prefs]. */
interface CoreMediator {
    val prefs: UserPrefs
}
