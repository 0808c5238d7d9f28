package functions

/**
 * A function of two values; it is an Rx bi-function too, so it can combine or scan streams.
 */
interface BiFunction<T1, T2, R> : io.reactivex.functions.BiFunction<T1, T2, R> {
    /** The same job as [apply], for implementors that name it merge; each implementor overrides one of the two. */
    fun merge(t1: T1, t2: T2): R = apply(t1, t2)

    override fun apply(t1: T1, t2: T2): R = merge(t1, t2)
}
