package com.quavenor.core.data.prefs

import android.content.Context
import android.content.SharedPreferences
import com.quavenor.core.CoreApp
import java.util.concurrent.ConcurrentHashMap

/**
 * A named store of settings kept on the device (the app's SharedPreferences file [name]). [get]
 * gives the one store of a name.
 */
open class Prefs(val name: String) {
    val preferences: SharedPreferences
        get() = CoreApp.get().getSharedPreferences(name, Context.MODE_PRIVATE)

    /** The same as [preferences]. */
    val sharedPreferences: SharedPreferences
        get() = preferences

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /** The boolean stored under [key], or [default] when none is stored: the same as [getBoolean]. */
    fun booleanPreference(key: String, default: Boolean): Boolean = getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = preferences.getInt(key, default)

    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    /** Doubles are kept as their raw long bits, so no precision is lost. */
    fun getDouble(key: String, default: Double): Double =
        if (preferences.contains(key)) java.lang.Double.longBitsToDouble(preferences.getLong(key, 0L)) else default

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }

    fun putInt(key: String, value: Int) = edit { putInt(key, value) }

    fun putLong(key: String, value: Long) = edit { putLong(key, value) }

    /** The same as the other [putLong], with the value first, as some callers give it. */
    fun putLong(value: Long, key: String) = putLong(key, value)

    fun putDouble(key: String, value: Double) = edit { putLong(key, java.lang.Double.doubleToRawLongBits(value)) }

    fun putString(key: String, value: String?) = edit { putString(key, value) }

    /** Keeps [value] under [key] by its type (Boolean, Int, Long, Double, String); null removes it. */
    fun put(key: String, value: Any?) {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("can't keep a ${value.javaClass.name} in $name")
        }
    }

    /** Keeps the number [value] under [key]; the value comes first, as some callers give it. */
    fun put(value: Long, key: String) = putLong(key, value)

    /**
     * Keeps [value] under [key], as [put] does; with [commit] the store is also written to disk
     * before this returns, else the write is left to the background.
     */
    fun save(key: String, commit: Boolean, value: Any?) {
        put(key, value)
        if (commit) preferences.edit().commit()
    }

    fun remove(key: String) = edit { remove(key) }

    /** Removes every setting of this store. */
    fun clear() = edit { clear() }

    private inline fun edit(change: SharedPreferences.Editor.() -> Unit) {
        preferences.edit().apply(change).apply()
    }

    companion object {
        private val stores = ConcurrentHashMap<String, Prefs>()

        @JvmStatic
        fun get(name: String): Prefs = stores.getOrPut(name) { Prefs(name) }
    }
}
