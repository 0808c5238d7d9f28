package com.quavenor.core.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.quavenor.core.data.model.InstrumentType

/** Builds the JSON parameters of analytics events; a null value is sent as JSON null. */
object AnalyticsParams {
    private val gson = Gson()

    @JvmStatic fun create(): JsonObject = JsonObject()

    /**
     * The parameters of a sign-in through the social network [social]: its name ("facebook",
     * "google", "line") under "social_type". In the compiled form with default arguments: [defaults]
     * marks the parameters left to their defaults, which add nothing (as [params.EventParams.create]).
     */
    @JvmStatic
    fun forSocial(social: com.quavenor.core.microservices.core.register.SocialTypeId, defaults: Int): params.EventParams =
        params.EventParams(mapOf("social_type" to social.name.lowercase()))

    /** New parameters, filled by [fill]. */
    @JvmStatic fun create(fill: Builder.() -> Unit): JsonObject = JsonObject().also { Builder(it).fill() }

    /** Fills one set of parameters. */
    class Builder internal constructor(private val params: JsonObject) {
        fun putValue(key: String, value: Any?) = params.add(key, toJson(value))
        fun putInt(key: String, value: Int) = params.addProperty(key, value)
        fun addProperty(key: String, value: String?) = params.addProperty(key, value)
        fun addProperty(key: String, value: Number?) = params.addProperty(key, value)
        fun addProperty(key: String, value: Boolean?) = params.addProperty(key, value)
    }
    /** Parameters holding each entry of [data], each value as Gson writes it. */
    @JvmStatic fun build(data: Map<String, Any?>): JsonObject =
        JsonObject().also { params -> data.forEach { (key, value) -> params.add(key, toJson(value)) } }

    @JvmStatic fun newParams(): JsonObject = JsonObject()
    @JvmStatic fun newJson(): JsonObject = JsonObject()
    @JvmStatic fun createJson(): JsonObject = JsonObject()
    @JvmStatic fun createObject(): JsonObject = JsonObject()
    @JvmStatic fun newObject(): JsonObject = JsonObject()

    @JvmStatic fun put(params: JsonObject, key: String, value: String?) = params.addProperty(key, value)
    @JvmStatic fun put(params: JsonObject, key: String, value: Number?) = params.addProperty(key, value)
    @JvmStatic fun put(params: JsonObject, key: String, value: Boolean?) = params.addProperty(key, value)
    @JvmStatic fun put(params: JsonObject, key: String, value: Any?) = params.add(key, toJson(value))

    @JvmStatic fun putInt(params: JsonObject, key: String, value: Int) = params.addProperty(key, value)
    @JvmStatic fun putLong(params: JsonObject, key: String, value: Long) = params.addProperty(key, value)
    @JvmStatic fun putBoolean(params: JsonObject, key: String, value: Boolean) = params.addProperty(key, value)
    @JvmStatic fun addNumber(params: JsonObject, key: String, value: Number?) = params.addProperty(key, value)
    @JvmStatic fun addProperty(params: JsonObject, key: String, value: String?) = params.addProperty(key, value)
    @JvmStatic fun addProperty(params: JsonObject, key: String, value: Number?) = params.addProperty(key, value)

    /** Any value, as Gson writes it. */
    @JvmStatic fun addValue(params: JsonObject, key: String, value: Any?) = params.add(key, toJson(value))
    @JvmStatic fun putJson(params: JsonObject, key: String, value: Any?) = params.add(key, toJson(value))
    @JvmStatic fun addElement(params: JsonObject, key: String, value: JsonElement?) = params.add(key, value ?: JsonNull.INSTANCE)

    /** The instrument type as the server names it. */
    @JvmStatic fun putInstrumentType(params: JsonObject, key: String, type: InstrumentType?) = params.addProperty(key, type?.serverValue)
    @JvmStatic fun addInstrumentType(params: JsonObject, key: String, type: InstrumentType?) = params.addProperty(key, type?.serverValue)

    internal fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is InstrumentType -> gson.toJsonTree(value.serverValue)
        else -> gson.toJsonTree(value)
    }
}
