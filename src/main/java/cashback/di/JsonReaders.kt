/*
 * Reads one JSON value from a JsonStreamReader into a JsonElement and converts stream failures
 * into Gson's exception types. An empty input reads as JsonNull.
 */
package cashback.di

import app.json.JsonStreamReader
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException

object JsonReaders {

    @Throws(JsonSyntaxException::class)
    fun parseReader(jsonStreamReader: JsonStreamReader): JsonElement {
        return try {
            var element: JsonElement = JsonNull.INSTANCE
            // Stays true until peek succeeds. This tells an empty input (EOF on peek, left as
            // JsonNull) apart from input that ends mid-value (EOF during the read, a syntax
            // error).
            var emptyContent = true
            try {
                jsonStreamReader.peek()
                emptyContent = false
                element = TypeAdapters.JSON_ELEMENT.read(jsonStreamReader)
            } catch (ignored: EOFException) {
                // An empty document reads as JSON null
                if (!emptyContent) {
                    throw JsonSyntaxException(ignored)
                }
            }
            return element
        } catch (e: MalformedJsonException) {
            // This catch must stay before the IOException one. MalformedJsonException is an
            // IOException and would otherwise become a JsonIOException.
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            // Any other read failure becomes JsonIOException. A malformed number surfaces as
            // NumberFormatException and becomes JsonSyntaxException below.
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }
}
