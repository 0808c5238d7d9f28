package requests

import java.lang.reflect.Type

/** How the server's answers to requests are read, under the name that the request callers use here. */
object ResponseParsers {
    /** Reads an answer as it came, as JSON ([api.ResponseParsers.parser]). */
    @JvmField
    val DEFAULT: Type = api.ResponseParsers.parser
}
