package functions

/** RxJava's three-argument function under the name these callers import. */
typealias TriFunction<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>
