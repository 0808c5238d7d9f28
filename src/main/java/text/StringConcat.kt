package text

/** Builds messages as a fixed text followed by a value. */
object StringConcat {
    /** [prefix] followed by [value], for example "Invest Instruments: TURBO". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun prepend(value: Any?, prefix: String): String = prefix + value

    @JvmStatic
    fun append(value: Any?, prefix: String): String = prefix + value
}
