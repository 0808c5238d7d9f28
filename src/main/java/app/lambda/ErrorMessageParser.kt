package app.lambda

/** Reads the text of the server's error out of a failed request, for the screens that show it. */
object ErrorMessageParser {

    /** The server's text for [error]; null when there is none or it is empty. */
    @JvmStatic
    fun parse(error: Throwable): String? = ProtocolErrorParser.messageOf(error)

    /** The same as [parse]. */
    @JvmStatic
    fun messageOf(error: Throwable): String? = parse(error)
}
