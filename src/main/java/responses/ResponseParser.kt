package responses

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser

/** Reads an answer's body as JSON; an empty body reads as JSON null. */
object ResponseParser : (String) -> JsonElement {
    override fun invoke(body: String): JsonElement =
        if (body.isBlank()) JsonNull.INSTANCE else JsonParser.parseString(body)
}
