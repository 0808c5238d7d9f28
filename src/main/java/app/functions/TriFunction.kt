package app.functions

/** A function of three values, as the Rx streams combine them. */
typealias TriFunction<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>
