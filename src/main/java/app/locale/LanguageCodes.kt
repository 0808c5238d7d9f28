package app.locale

/** Language codes as the server takes them. */
object LanguageCodes {
    /** [language] with Java's old ISO codes replaced by the current ones (iw -> he, in -> id, ji -> yi). */
    @JvmStatic
    fun normalize(language: String): String = when (language) {
        "iw" -> "he"
        "in" -> "id"
        "ji" -> "yi"
        else -> language
    }
}
