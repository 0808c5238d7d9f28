package api

import com.google.gson.JsonElement
import java.lang.reflect.Type

/** How the server's answers to requests are read. */
object ResponseParsers {
    /** Reads an answer as it came, as JSON, for requests whose answer is only waited for. */
    @JvmField
    val parser: Type = JsonElement::class.java
}
