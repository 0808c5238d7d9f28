package app.comparison

/** Tells whether two values are equal ([Any.equals]); Rx's distinctUntilChanged takes it directly. */
class EqualityComparer private constructor() : io.reactivex.functions.BiPredicate<Any?, Any?> {

    override fun test(first: Any?, second: Any?): Boolean = first == second

    companion object {
        /** The one comparer. */
        @JvmField
        val INSTANCE = EqualityComparer()
    }
}
