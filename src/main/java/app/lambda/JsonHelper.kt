package app.lambda

import com.google.gson.Gson

object JsonHelper {
    private val gson = Gson()

    /** Reads [json] as a [type]; throws if the text isn't valid JSON of that shape. */
    @JvmStatic
    fun <T> parse(type: Class<T>, json: String): T = gson.fromJson(json, type)
}
