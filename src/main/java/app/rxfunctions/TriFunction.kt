package app.rxfunctions

/** A function of three values that Rx operators (zip, combineLatest) take. */
typealias TriFunction<T1, T2, T3, R> = io.reactivex.functions.Function3<T1, T2, T3, R>
