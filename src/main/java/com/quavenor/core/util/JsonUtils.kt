package com.quavenor.core.util

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType

/** Builds JSON objects for events and requests; values go in as [AnalyticsParams] writes them. */
object JsonUtils {
    /** An empty JSON object, a new one each time, for a value that is missing. */
    @JvmStatic val emptyJson: JsonElement get() = JsonObject()

    /** [json] read as [type] with the app's Gson. */
    @JvmStatic fun <T> fromJson(json: JsonElement, type: Class<T>): T = CoreServices.gson().fromJson(json, type)

    @JvmStatic fun createObject(): JsonObject = JsonObject()
    @JvmStatic fun newObject(): JsonObject = JsonObject()

    @JvmStatic fun putValue(json: JsonObject, key: String, value: Any?) = AnalyticsParams.addValue(json, key, value)
    @JvmStatic fun putInt(json: JsonObject, key: String, value: Int) = json.addProperty(key, value)
    @JvmStatic fun putNumber(json: JsonObject, key: String, value: Number?) = json.addProperty(key, value)
    @JvmStatic fun putInstrumentType(json: JsonObject, key: String, type: InstrumentType?) = json.addProperty(key, type?.serverValue)
}
