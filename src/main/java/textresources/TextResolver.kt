package textresources

/** Gives the text that a key (a text resource's name, or the text itself) stands for. */
fun interface TextResolver {
    fun resolveString(key: String): String
}
