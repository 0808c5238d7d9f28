package com.quavenor.core.data.prefs

import com.quavenor.portfolio.hor.Selection

import com.quavenor.core.CoreApp
import java.util.concurrent.ConcurrentHashMap

/** A user's settings that outlive signing out: one SharedPreferences file per user id. */
open class CrossLogoutUserPrefs(val userId: Long) : Prefs("cross_logout_user_prefs_$userId") {
    /** The settings themselves (this store). */
    val prefs: Prefs
        get() = this

    /** The same settings, written value first; a null value removes the key. */
    @JvmField
    val storage: Storage = Storage(this)

    /** Records whether this user signed out ([value]); kept in "logged_out". */
    fun setLoggedOut(value: Boolean) = putBoolean(KEY_LOGGED_OUT, value)

    /** Whether the promotion was shown to this user. */
    fun isPromotionShown(): Boolean = getBoolean(KEY_PROMOTION_SHOWN, false)

    /** The portfolio tab this user looked at last. */
    val portfolioSelection: SelectionPref
        get() = SelectionPref(this)

    /** One user's last portfolio tab, kept by its name; [Selection.NONE] before any is kept. */
    class SelectionPref(private val prefs: Prefs) {
        fun get(): Selection =
            prefs.getString(KEY_PORTFOLIO_SELECTION, null)
                ?.let { name -> Selection.values().firstOrNull { it.name == name } }
                ?: Selection.NONE

        fun set(value: Selection) = prefs.putString(KEY_PORTFOLIO_SELECTION, value.name)
    }

    class Storage(private val prefs: Prefs) {
        fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

        /** Keeps [value] under [key] in its own type. */
        fun put(key: String, value: Any?) = prefs.put(key, value)

        fun setLong(value: Long?, key: String) {
            if (value == null) prefs.remove(key) else prefs.putLong(key, value)
        }

        /** Keeps [value] under [key] (written value first, as [setLong]). */
        fun putLong(value: Long, key: String) = prefs.putLong(key, value)

        fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
    }

    /** The stores of the users, one per user id, each made on first use. */
    class Store {
        private val byUser = ConcurrentHashMap<Long, CrossLogoutUserPrefs>()

        fun get(userId: Long): CrossLogoutUserPrefs = byUser.getOrPut(userId) { CrossLogoutUserPrefs(userId) }
    }

    companion object {
        private const val KEY_PROMOTION_SHOWN = "promotion_shown"
        private const val KEY_LOGGED_OUT = "logged_out"
        private const val KEY_PORTFOLIO_SELECTION = "portfolio_selection"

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
