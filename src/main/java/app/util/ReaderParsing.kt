package app.util

import app.serialization.ValueReader
import java.lang.reflect.Type

/** Reads values kept as JSON with the app's Gson ([GsonHolder.getGson]). */
object ReaderParsing {

    /** The value of [type] that [reader] holds as JSON; the reader is left open for its owner. */
    @JvmStatic
    fun read(reader: ValueReader, type: Type): Any? = GsonHolder.getGson().fromJson<Any?>(reader, type)
}
