package functions

import io.reactivex.functions.BiFunction

/** Combines the latest values of two streams into one ([combine]); Rx calls it as a [BiFunction]. */
interface PairCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    fun combine(t1: T1, t2: T2): R

    override fun apply(t1: T1, t2: T2): R = combine(t1, t2)
}
