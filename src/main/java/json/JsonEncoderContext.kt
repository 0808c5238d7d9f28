package json

import com.google.gson.stream.JsonWriter
import java.io.Closeable
import java.io.Writer
import java.util.Base64

/**
 * Writes values as JSON to a writer. Strings, numbers, booleans and enums are written as they are,
 * byte arrays as Base64, maps as objects, collections and arrays as arrays. Any other value goes to
 * the encoder registered for its class: an object encoder writes the fields of a JSON object with
 * [add] (name, value), a value encoder writes one value with [add]; the fallback takes the rest.
 */
class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    private val valueEncoders: Map<Class<*>, (Any, JsonEncoderContext) -> Unit>,
    private val fallbackEncoder: (Any, JsonEncoderContext) -> Unit,
    private val ignoreNullValues: Boolean
) : Closeable {

    val jsonWriter = JsonWriter(writer)

    /** Writes one field of the object being encoded; a null is skipped when nulls are ignored. */
    fun add(name: String, value: Any?): JsonEncoderContext {
        if (value == null && ignoreNullValues) return this
        jsonWriter.name(name)
        return add(value)
    }

    /** Writes one value. */
    fun add(value: Any?): JsonEncoderContext {
        when (value) {
            null -> jsonWriter.nullValue()
            is String -> jsonWriter.value(value)
            is Boolean -> jsonWriter.value(value)
            is Number -> jsonWriter.value(value)
            is Char -> jsonWriter.value(value.toString())
            is Enum<*> -> jsonWriter.value(value.name)
            is ByteArray -> jsonWriter.value(Base64.getEncoder().encodeToString(value))
            is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((key, item) in value) {
                    add(key.toString(), item)
                }
                jsonWriter.endObject()
            }
            is Iterable<*> -> {
                jsonWriter.beginArray()
                value.forEach { add(it) }
                jsonWriter.endArray()
            }
            is Array<*> -> {
                jsonWriter.beginArray()
                value.forEach { add(it) }
                jsonWriter.endArray()
            }
            else -> {
                val objectEncoder = objectEncoders[value.javaClass]
                val valueEncoder = valueEncoders[value.javaClass]
                if (objectEncoder != null) {
                    jsonWriter.beginObject()
                    objectEncoder(value, this)
                    jsonWriter.endObject()
                } else if (valueEncoder != null) {
                    valueEncoder(value, this)
                } else {
                    fallbackEncoder(value, this)
                }
            }
        }
        return this
    }

    /** Ends writing by flushing what is buffered; the underlying writer stays open. */
    override fun close() {
        jsonWriter.flush()
    }
}
