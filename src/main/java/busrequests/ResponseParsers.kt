package busrequests

import java.lang.reflect.Type

/** How the server's answers to requests are read, under the name that the request callers use here. */
object ResponseParsers {
    /** For requests whose answer is only waited for: it is read as JSON ([api.ResponseParsers.parser]) and not used. */
    @JvmField
    val ignored: Type = api.ResponseParsers.parser
}
