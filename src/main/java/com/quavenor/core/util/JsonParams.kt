package com.quavenor.core.util

import com.google.gson.JsonObject

/** New, empty analytics parameters. */
fun createJson(): JsonObject = AnalyticsParams.createJson()

/** Adds the number [value] under [key]; null is written as JSON null. */
fun JsonObject.addNumber(key: String, value: Number?) = AnalyticsParams.addNumber(this, key, value)

/** Adds any [value] under [key], as Gson writes it (an instrument type as the server names it). */
fun JsonObject.addValue(key: String, value: Any?) = AnalyticsParams.addValue(this, key, value)
