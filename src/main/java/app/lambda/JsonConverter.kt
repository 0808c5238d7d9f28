package app.lambda

import com.google.gson.Gson
import com.google.gson.JsonElement

/** Turns a request's parameters into a JSON tree. */
object JsonConverter {
    private val gson = Gson()

    /** [params] as a JSON object, one member a parameter. */
    @JvmStatic
    fun toJsonElement(params: Map<String, Any?>): JsonElement = gson.toJsonTree(params)
}
