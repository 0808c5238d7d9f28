package com.quavenor.hor

import android.content.Context
import android.content.SharedPreferences
import com.quavenor.core.CoreServices

/**
 * The app's own settings on the device ([preferences], the "app_prefs" store): what the app keeps
 * between runs, such as when it was last finished.
 */
class ParcelableBundleReader(@JvmField val preferences: SharedPreferences) {

    /** Removes the value kept under [key]. */
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    companion object {
        private const val NAME = "app_prefs"

        @Volatile
        private var shared: ParcelableBundleReader? = null

        /** The store of [context]'s application, made on first use. */
        @JvmStatic
        fun create(context: Context): ParcelableBundleReader =
            shared ?: synchronized(this) {
                shared ?: ParcelableBundleReader(
                    context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
                ).also { shared = it }
            }

        /** The same store as [create], for callers that hold an activity or another context. */
        @JvmStatic
        fun of(context: Context): ParcelableBundleReader = create(context)

        /** The store of the running application. */
        @JvmStatic
        fun getInstance(): ParcelableBundleReader = create(CoreServices.appContext())

        /** Keeps [value] under [key] in the running application's store. */
        @JvmStatic
        fun putBoolean(key: String, value: Boolean) {
            getInstance().preferences.edit().putBoolean(key, value).apply()
        }
    }
}
