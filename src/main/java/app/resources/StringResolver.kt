package app.resources

/** Turns a text as the server sends it into the text shown. */
fun interface StringResolver {
    fun resolve(text: String): CharSequence
}
