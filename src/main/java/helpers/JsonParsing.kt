package helpers

import com.google.gson.Gson

/** Reads JSON text into objects. */
object JsonParsing {
    private val gson = Gson()

    /** The object of class [cls] that [json] describes; null for empty text. */
    @JvmStatic
    fun fromJson(cls: Class<*>, json: String): Any? = gson.fromJson(json, cls)
}
