package extensions

import com.google.gson.JsonObject

/** Turns values into the forms the analytics events carry. */
object ValueExtensions {
    /** The properties of an event that carries [text] as its one value ("value"). */
    @JvmStatic
    fun toParams(text: String): JsonObject = JsonObject().also { it.addProperty("value", text) }
}
