package comparison

import io.reactivex.functions.BiPredicate

/**
 * Tells whether two lists hold equal items in the same order, so a stream of lists can drop a
 * list equal to the one before it.
 */
object ListComparer : BiPredicate<Any, Any> {
    override fun test(first: Any, second: Any): Boolean = first == second
}
