package translations

/** The groups of translated texts the app asks the server for, in the order asked. */
object TranslationGroups {
    val groups: List<String> = listOf("front", "mobile", "errors")
}
