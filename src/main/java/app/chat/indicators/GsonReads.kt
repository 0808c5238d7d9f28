package app.chat.indicators

import com.google.gson.Gson

/** Reads [json] as [type]: [Gson.fromJson] with the class first, as this package's callers pass it. */
internal fun <T> Gson.fromJson(type: Class<T>, json: String?): T? = fromJson(json, type)
