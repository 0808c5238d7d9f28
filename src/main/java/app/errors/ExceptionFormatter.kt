package app.errors

/** Text of an exception for the logs. */
object ExceptionFormatter {

    /** The exception's class and message, as Throwable.toString gives them. */
    @JvmStatic
    fun format(e: Throwable): String = e.toString()
}
