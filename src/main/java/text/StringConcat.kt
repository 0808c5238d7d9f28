package text

/** Builds messages as a fixed text followed by a value. */
object StringConcat {
    /** [prefix] followed by [value], for example "Invest Instruments: TURBO". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    /** [prefix], then [value], then [suffix], for example "Catalog with category ID 5 is not found". */
    @JvmStatic
    fun concat(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun prepend(value: Any?, prefix: String): String = prefix + value

    /** [prefix] joined with [value], as the log messages of the dispatch callbacks build them. */
    @JvmStatic
    fun join(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun append(value: Any?, prefix: String): String = prefix + value
}
