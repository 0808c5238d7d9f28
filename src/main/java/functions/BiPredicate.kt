package functions

/** A test of two values; it is an Rx predicate too, so Rx operators can take it. */
interface BiPredicate<T1, T2> : io.reactivex.functions.BiPredicate<T1, T2>
