package functions

/** Combines the latest values of four streams into one; Rx's combineLatest and zip take it directly. */
interface Mapper4<T1, T2, T3, T4, R> : io.reactivex.functions.Function4<T1, T2, T3, T4, R> {
    fun combine(p0: T1, p1: T2, p2: T3, p3: T4): R

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R = combine(t1, t2, t3, t4)
}
