package com.quavenor.core.data.prefs

import com.quavenor.core.CoreApp
import java.util.concurrent.ConcurrentHashMap

/** A user's settings that outlive signing out: one SharedPreferences file per user id. */
class CrossLogoutUserPrefs(val userId: Long) : Prefs("cross_logout_user_prefs_$userId") {
    companion object {
        private val instances = ConcurrentHashMap<Long, CrossLogoutUserPrefs>()

        /** The one store of the user [userId]. */
        @JvmStatic
        fun get(userId: Long): CrossLogoutUserPrefs = instances.getOrPut(userId) { CrossLogoutUserPrefs(userId) }

        /** The store of the signed-in user (of user 0 while no one is signed in). */
        @JvmStatic
        fun getForCurrentUser(): CrossLogoutUserPrefs = get(CoreApp.account().userId)
    }
}
