package app.deposit.complete

/** Builds log messages. */
object MessageFormatter {

    /** [message] followed by [value]: ("Error for ", "X1") gives "Error for X1". */
    @JvmStatic
    fun format(message: String, value: Any?): String = message + value
}
