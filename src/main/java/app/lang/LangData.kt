package app.lang

/** A language's texts as the app keeps them: their [type], the language's [alias] and the [texts]. */
data class LangData(
    val type: String?,
    val alias: String?,
    val texts: Map<String, String>?,
)
