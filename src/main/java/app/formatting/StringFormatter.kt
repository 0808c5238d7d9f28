package app.formatting

import java.util.Locale

/** Formats text the way Kotlin's String.format(locale, ...) does. */
object StringFormatter {
    /**
     * [format] filled with the first [count] of [args], in [locale]; [label] names the call in
     * errors (a bad format throws).
     */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, locale: Locale, format: String, label: String): String =
        try {
            String.format(locale, format, *args.copyOf(count))
        } catch (e: java.util.IllegalFormatException) {
            throw IllegalArgumentException("$label: $format", e)
        }
}
