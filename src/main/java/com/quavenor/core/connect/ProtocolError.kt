package com.quavenor.core.connect

/**
 * An error answer of the server to a request: its [code], its [type] and the text to show the user
 * ([errorMessage]); [body] is the answer as it came, with any [details].
 */
class ProtocolError @JvmOverloads constructor(
    val code: Int,
    val errorMessage: String?,
    @JvmField val body: String? = null,
    val type: String? = null,
    val details: errors.ErrorDetails? = null,
) : Exception(errorMessage) {
    /** The text of the error, the same as [errorMessage]. */
    val description: String? get() = errorMessage

    /** The same as [details], for the callers that ask for it as a call. */
    fun details(): errors.ErrorDetails? = details

    /** The same as [errorMessage], for the callers that ask for it as a call. */
    fun errorMessage(): String? = errorMessage

    companion object {
        /** The error codes that the app knows by name; none are listed yet. */
        @JvmField
        val CODES: Set<String> = emptySet()

        /**
         * Reads the [ErrorDetails][errors.ErrorDetails] of an error body: its "description", at the
         * top level or inside a "details" object; other fields are skipped. Null when no
         * description is there.
         */
        @JvmStatic
        fun parseDetails(reader: com.google.gson.stream.JsonReader): errors.ErrorDetails? {
            val description = readDescription(reader) ?: return null
            return errors.ErrorDetails(description)
        }

        private fun readDescription(reader: com.google.gson.stream.JsonReader): String? {
            if (reader.peek() != com.google.gson.stream.JsonToken.BEGIN_OBJECT) {
                reader.skipValue()
                return null
            }
            var description: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "description" ->
                        if (reader.peek() == com.google.gson.stream.JsonToken.STRING) {
                            description = reader.nextString()
                        } else {
                            reader.skipValue()
                        }
                    "details" -> readDescription(reader)?.let { if (description == null) description = it }
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return description
        }
    }
}
