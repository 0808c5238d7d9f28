package functions

/**
 * A function of two values; it is an Rx bi-function too, so it can combine or scan streams.
 */
interface BiFunction<T1, T2, R> : io.reactivex.functions.BiFunction<T1, T2, R>
