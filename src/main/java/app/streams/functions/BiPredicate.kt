package app.streams.functions

/** An untyped test of two values that Rx operators can take directly; [matches] decides it. */
interface BiPredicate : io.reactivex.functions.BiPredicate<Any, Any> {
    fun matches(lhs: Any, rhs: Any): Boolean

    override fun test(t1: Any, t2: Any): Boolean = matches(t1, t2)
}
