/*
 * Converts JSON text or Gson trees to objects, and objects back to text, through one Gson that the
 * object holds; each fromJson, parse and parseTree form differs only in argument order or input
 * kind.
 */
package app.lambda

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser as GsonTreeParser
import java.lang.reflect.Type

/** Reads and writes the app's JSON with one shared Gson. */
object JsonParser {
    private val gson = Gson()

    /**
     * Returns the object itself, so callers that ask for an instance reach the same shared Gson.
     */
    @JvmStatic fun instance(): JsonParser = this

    /**
     * Null text makes Gson return null here.
     */
    @JvmStatic fun <T> fromJson(cls: Class<T>, json: String?): T = gson.fromJson(json, cls)
    @JvmStatic fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
    @JvmStatic fun <T> parse(cls: Class<T>, json: String?): T = gson.fromJson(json, cls)
    @JvmStatic fun <T> parseWithClass(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
    /**
     * A Type can describe generic shapes, such as a list of some class, which a Class alone
     * cannot.
     */
    @JvmStatic fun <T> parseWithType(json: String?, type: Type): T = gson.fromJson(json, type)
    @JvmStatic fun <T> parseTree(tree: JsonElement, cls: Class<T>): T = gson.fromJson(tree, cls)
    @JvmStatic fun <T> fromJson(tree: JsonElement?, cls: Class<T>): T = gson.fromJson(tree, cls)

    /** The JSON tree of [json]; null for null text. */
    @JvmStatic fun parse(json: String?): JsonElement? = json?.let { GsonTreeParser.parseString(it) }

    /**
     * A null value is written as the text null.
     */
    @JvmStatic fun toJson(value: Any?): String = gson.toJson(value)
}
