package app.lambda

import java.util.Locale

/** Formats texts for display as titles. */
object TextFormatting {
    /** [text] with its first letter in upper case, as titles show it; the rest is kept. */
    @JvmStatic
    fun format(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
