package app.functions

/** A function of two values, as the Rx streams combine them. */
typealias BiFunction<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
