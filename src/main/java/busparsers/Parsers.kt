package busparsers

import java.lang.reflect.Type

/** How the answers of the requests made through [busrequests.BusRequestFactory] are read. */
object Parsers {
    /** For requests whose answer is only waited for: read as it came, as JSON, and not used. */
    @JvmField
    val EMPTY: Type = api.ResponseParsers.parser
}
