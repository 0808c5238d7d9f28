package equality

import io.reactivex.functions.BiPredicate

/** Tells two values the same when they are equal ([Any.equals]); two nulls are the same. */
class ObjectEquality : BiPredicate<Any?, Any?> {
    override fun test(first: Any?, second: Any?): Boolean = first == second

    companion object {
        @JvmField
        val instance = ObjectEquality()
    }
}
