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

    /** Why the server refused, as it sent it: the answer's [body]; null when the error came without one. */
    val reason: String? get() = body

    /** The same as [details], for the callers that ask for it as a call. */
    fun details(): errors.ErrorDetails? = details

    /** The same as [details]: what the server told about the error (its description and code). */
    fun errorInfo(): errors.ErrorDetails? = details

    /** The same as [errorMessage], for the callers that ask for it as a call. */
    fun errorMessage(): String? = errorMessage

    companion object {
        /** The error codes that the app knows by name; none are listed yet. */
        @JvmField
        val CODES: Set<String> = emptySet()

        /**
         * Reads the [ErrorDetails][errors.ErrorDetails] of an error body: its "description" and
         * numeric "code", at the top level or inside a "details" object (the top level wins);
         * other fields are skipped. Null when no description is there.
         */
        @JvmStatic
        fun parseDetails(reader: com.google.gson.stream.JsonReader): errors.ErrorDetails? {
            val details = readDetails(reader) ?: return null
            return if (details.description == null) null else details
        }

        private fun readDetails(reader: com.google.gson.stream.JsonReader): errors.ErrorDetails? {
            if (reader.peek() != com.google.gson.stream.JsonToken.BEGIN_OBJECT) {
                reader.skipValue()
                return null
            }
            var description: String? = null
            var code: Int? = null
            var nested: errors.ErrorDetails? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "description" ->
                        if (reader.peek() == com.google.gson.stream.JsonToken.STRING) {
                            description = reader.nextString()
                        } else {
                            reader.skipValue()
                        }
                    "code" ->
                        if (reader.peek() == com.google.gson.stream.JsonToken.NUMBER) {
                            code = reader.nextInt()
                        } else {
                            reader.skipValue()
                        }
                    "details" -> nested = readDetails(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return errors.ErrorDetails(description ?: nested?.description, code ?: nested?.code)
        }
    }
}
