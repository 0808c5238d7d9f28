package app.deposit.complete

/** Builds messages as a fixed text followed by a value. */
object TextConcat {

    /** [prefix] followed by [value], for example "+ 10". */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
