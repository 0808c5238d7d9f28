package com.quavenor.core.data.prefs

/** The core settings on the device (SharedPreferences file "core_prefs"). */
open class CorePrefs : Prefs("core_prefs") {
    companion object {
        private const val KEY_HIDE_SYNC_OPERATIONS = "hide_sync_operations"

        /** The core settings of the app. */
        @JvmStatic
        val instance: CorePrefs by lazy { CorePrefs() }

        /** The same as [instance], as a plain [Prefs]. */
        val prefs: Prefs get() = instance

        /** Stores whether the synchronisation operations are hidden from the lists. */
        @JvmStatic
        fun updateHideSyncOperations(hide: Boolean) = CorePrefs().putBoolean(KEY_HIDE_SYNC_OPERATIONS, hide)

        private const val KEY_FLAG = "flag"

        /** Stores the core settings' on/off flag (what it switches, its callers don't say). */
        @JvmStatic
        fun setFlag(value: Boolean) = instance.putBoolean(KEY_FLAG, value)
    }
}
