package com.quavenor.core.data.prefs

import com.quavenor.core.CoreApp
import java.util.concurrent.ConcurrentHashMap

/** A user's settings that outlive signing out: one SharedPreferences file per user id. */
class CrossLogoutUserPrefs(val userId: Long) : Prefs("cross_logout_user_prefs_$userId") {
    /** The settings themselves (this store). */
    val prefs: Prefs
        get() = this

    /** The same settings, written value first; a null value removes the key. */
    @JvmField
    val storage: Storage = Storage(this)

    /** Whether the promotion was shown to this user. */
    fun isPromotionShown(): Boolean = getBoolean(KEY_PROMOTION_SHOWN, false)

    class Storage(private val prefs: Prefs) {
        fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

        fun setLong(value: Long?, key: String) {
            if (value == null) prefs.remove(key) else prefs.putLong(key, value)
        }
    }

    /** The stores of the users, one per user id, each made on first use. */
    class Store {
        private val byUser = ConcurrentHashMap<Long, CrossLogoutUserPrefs>()

        fun get(userId: Long): CrossLogoutUserPrefs = byUser.getOrPut(userId) { CrossLogoutUserPrefs(userId) }
    }

    companion object {
        private const val KEY_PROMOTION_SHOWN = "promotion_shown"

        /** Every user's store; [store] is the same. */
        @JvmField
        val instances = Store()

        val store: Store
            get() = instances

        /** The one store of the user [userId]. */
        @JvmStatic
        operator fun get(userId: Long): CrossLogoutUserPrefs = instances.get(userId)

        /** The store of the signed-in user (of user 0 while no one is signed in). */
        @JvmStatic
        fun getForCurrentUser(): CrossLogoutUserPrefs = get(CoreApp.account().userId)
    }
}
