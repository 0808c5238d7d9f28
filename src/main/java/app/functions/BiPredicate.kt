package app.functions

/**
 * A test of two values (distinctUntilChanged, retry, ...). Implementers give it as [test] or as
 * [testPair]; each defaults to the other.
 */
interface BiPredicate : io.reactivex.functions.BiPredicate<Any, Any> {
    fun testPair(p0: Any, p1: Any): Boolean = test(p0, p1)

    override fun test(t1: Any, t2: Any): Boolean = testPair(t1, t2)
}
