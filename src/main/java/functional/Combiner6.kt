package functional

/**
 * Combines six values into one, as Rx's six-way combiners do: an implementation overrides
 * [combine], which [apply] answers through.
 */
interface Combiner6<T1, T2, T3, T4, T5, T6, R> : io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R> {
    fun combine(p0: T1, p1: T2, p2: T3, p3: T4, p4: T5, p5: T6): R

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5, t6: T6): R = combine(t1, t2, t3, t4, t5, t6)
}
