package requests

import app.lambda.ProtocolErrorParser
import com.quavenor.core.LazyString
import livedata.StateValue

/** A screen's model that runs a request: whether it runs ([progress]) and the text of its last failure ([errorText]). */
interface RequestErrorViewModel {
    val progress: StateValue<Boolean>

    /** Reads the server's message out of a failed request. */
    val errorParser: ErrorParser

    val errorText: StateValue<LazyString>

    /** The server's message of a failed request, when it gave one. */
    class ErrorParser {
        fun parse(error: Throwable): ParsedError? = ProtocolErrorParser.messageOf(error)?.let { ParsedError(it) }
    }

    /** What a failed request's error says: its [errorMessage]. */
    data class ParsedError(val errorMessage: String?)
}
