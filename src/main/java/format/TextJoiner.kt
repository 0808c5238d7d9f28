package format

/** Joins texts one after the other, with nothing between them. */
object TextJoiner {
    @JvmStatic
    fun join(first: String, second: String): String = first + second

    /** [first], [separator] and [second] one after the other; a missing part is left out. */
    @JvmStatic
    fun join(first: Any?, separator: String, second: Any?): String =
        (first?.toString() ?: "") + separator + (second?.toString() ?: "")

    /** The same as the three-part [join]. */
    @JvmStatic
    fun joinThree(first: Any?, separator: String, second: Any?): String = join(first, separator, second)
}
