package predicates

import io.reactivex.functions.BiPredicate

/** Tells two values equal by [Any.equals]. */
class EqualsPredicate : BiPredicate<Any?, Any?> {
    override fun test(first: Any?, second: Any?): Boolean = first == second

    companion object {
        @JvmField
        val INSTANCE = EqualsPredicate()
    }
}
