package helpers

/** Null-safe equality and argument checks; itself the plain-equality Rx test, as [EQUALS]. */
object Comparer : io.reactivex.functions.BiPredicate<Any?, Any?> {
    override fun test(a: Any?, b: Any?): Boolean = a == b

    /** Plain equality as an Rx test, for distinctUntilChanged and the like. */
    @JvmField
    val EQUALS: io.reactivex.functions.BiPredicate<Any?, Any?> = io.reactivex.functions.BiPredicate { a, b -> a == b }

    /** The same test as [EQUALS]. */
    @JvmField
    val DEFAULT: io.reactivex.functions.BiPredicate<Any?, Any?> = EQUALS

    /** The same test as [EQUALS], shared by the streams that drop repeated values. */
    @JvmField
    val SHARED: io.reactivex.functions.BiPredicate<Any?, Any?> = EQUALS

    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b

    /** Returns [value]; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
