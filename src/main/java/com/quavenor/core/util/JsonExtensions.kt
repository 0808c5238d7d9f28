package com.quavenor.core.util

import com.google.gson.JsonObject

/** Builds the JSON properties of analytics events; values go in as [AnalyticsParams] writes them. */
object JsonExtensions {
    @JvmStatic fun jsonObject(): JsonObject = JsonObject()

    @JvmStatic fun put(json: JsonObject, key: String, value: Any?) = AnalyticsParams.addValue(json, key, value)
}
