package format

/** Joins texts one after the other, with nothing between them. */
object TextJoiner {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
