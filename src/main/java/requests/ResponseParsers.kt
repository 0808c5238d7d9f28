package requests

import java.lang.reflect.Type

/** How the server's answers to requests are read, under the name that the request callers use here. */
object ResponseParsers {
    /** Reads an answer as it came, as JSON ([api.ResponseParsers.parser]). */
    @JvmField
    val DEFAULT: Type = api.ResponseParsers.parser

    /** For requests whose answer carries nothing to read: it is read as JSON and not used. */
    @JvmField
    val EMPTY: Type = api.ResponseParsers.parser
}
