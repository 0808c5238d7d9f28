package app.predicates

/**
 * A test of one value; it is an Rx predicate too, so it can filter a stream.
 */
interface Predicate<T> : io.reactivex.functions.Predicate<T>
