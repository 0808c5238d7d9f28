package app.text

/** Case tests and changes of ASCII letters only, whatever the locale: other letters stay as they are. */
object CaseUtils {
    @JvmStatic
    fun isUpperCaseAt(index: Int, text: String): Boolean = text[index] in 'A'..'Z'

    @JvmStatic
    fun toLowerCase(text: String): String = buildString(text.length) {
        for (c in text) append(if (c in 'A'..'Z') c + ('a' - 'A') else c)
    }
}
