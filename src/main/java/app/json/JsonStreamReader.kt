package app.json

import com.google.gson.stream.JsonReader
import java.io.Reader

/** Reads JSON tokens from [reader] (Gson's streaming reader). */
open class JsonStreamReader(reader: Reader) : JsonReader(reader)
