package app.text

/** Text helpers. */
object TextUtil {
    /** [parts] one after the other; a missing part adds nothing. */
    @JvmStatic
    fun concat(vararg parts: CharSequence?): String = parts.joinToString("") { it ?: "" }
}
