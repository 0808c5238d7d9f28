package app.predicates

import io.reactivex.functions.BiPredicate

/** Comparisons of two values for the Rx operators that drop repeats. */
object EqualityPredicates {
    /** True when the two values are equal ([Any.equals]; two nulls are equal). */
    @JvmField
    val EQUALS: BiPredicate<Any?, Any?> = BiPredicate { first, second -> first == second }
}
