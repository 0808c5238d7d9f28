package rxsupport

import io.reactivex.functions.BiPredicate

/** Comparisons of two values for the Rx operators that drop repeats. */
object ObjectPredicates {
    /** Whether the two values are equal ([equals]; two nulls are equal). */
    @JvmField
    val EQUALS: BiPredicate<Any?, Any?> = BiPredicate { a, b -> a == b }
}
