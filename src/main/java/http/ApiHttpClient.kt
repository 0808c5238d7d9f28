package http

import android.net.Uri

/** Sends the sign-in service's requests to paths under [baseUri] through [connection]. */
class ApiHttpClient(@JvmField val baseUri: Uri, @JvmField val connection: Connection) {

    /** Sends a form request; [parser] reads the answer. */
    fun interface Connection {
        fun post(uri: Uri, headers: Map<String, String>, params: Map<String, String>, parser: ResultParser): Any?
    }

    /** Reads the body of an answer. */
    fun interface ResultParser {
        fun parse(body: String): Any?
    }

    companion object {
        /** For requests whose answer carries nothing to read. */
        @JvmField
        val EMPTY_RESULT_PARSER = ResultParser { Unit }
    }
}
