package helpers

/** Null-safe equality and argument checks. */
object Comparer {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b

    /** Returns [value]; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
