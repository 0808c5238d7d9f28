package strings

/** Joins message parts into one string, in order, for example "USD" + " " + "12.34". */
object StringConcat {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
