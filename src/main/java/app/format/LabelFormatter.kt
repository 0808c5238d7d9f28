package app.format

/** Makes the short labels of numeric choices, such as a leverage. */
object LabelFormatter {
    /** [prefix] followed by [value]: 10 and "X" give "X10" (as the leverage labels read). */
    @JvmStatic
    fun format(value: Int, prefix: String): String = prefix + value
}
