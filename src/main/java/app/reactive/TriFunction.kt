package app.reactive

/** A three-argument function that Rx operators (zip, combineLatest) take. */
interface TriFunction<T1, T2, T3, R> : io.reactivex.functions.Function3<T1, T2, T3, R>
