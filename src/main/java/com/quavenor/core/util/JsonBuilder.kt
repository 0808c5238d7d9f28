package com.quavenor.core.util

import com.google.gson.JsonObject

/** Builds the JSON bodies of the app's events. */
object JsonBuilder {
    @JvmStatic
    fun create(): JsonObject = JsonObject()

    @JvmStatic
    fun putLong(json: JsonObject, key: String, value: Long) {
        json.addProperty(key, value)
    }

    /** Puts the constant's name, or JSON null for none. */
    @JvmStatic
    fun putEnum(json: JsonObject, key: String, value: Enum<*>?) {
        json.addProperty(key, value?.name)
    }

    /** Whether [duration] (time left) has run out: it is zero or negative. */
    @JvmStatic
    fun isExpired(duration: org.threeten.bp.Duration): Boolean = duration.isZero || duration.isNegative
}
