package app.dispatch

/** Builds log messages from a value and the text put before it. */
object ListFormatter {
    /** [prefix] followed by [value], for example "Error loading position history id=42". */
    @JvmStatic
    fun format(value: Any?, prefix: String): String = prefix + value
}
