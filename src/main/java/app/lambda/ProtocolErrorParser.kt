package app.lambda

import com.quavenor.core.connect.ProtocolError

/** Finds the server's error answer in a failure. */
object ProtocolErrorParser {
    /** The ProtocolError that [error] is or was caused by; null for any other failure or none. */
    @JvmStatic
    fun parse(error: Throwable?): ProtocolError? =
        generateSequence(error) { it.cause.takeIf { cause -> cause !== it } }
            .firstOrNull { it is ProtocolError } as ProtocolError?

    /** The server's text for [error]; null when there is none or it is empty. */
    @JvmStatic
    fun messageOf(error: Throwable): String? = parse(error)?.errorMessage?.takeIf { it.isNotEmpty() }
}
