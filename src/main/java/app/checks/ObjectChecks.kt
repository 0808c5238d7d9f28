package app.checks

import io.reactivex.functions.BiPredicate

/** Null checks and the equality test that the stream callbacks use. */
object ObjectChecks {
    /** True when both values are null or equal by [Any.equals]. */
    @JvmField
    val EQUALS: BiPredicate<Any?, Any?> = BiPredicate { a, b -> a == b }

    /** Returns [value], or throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
