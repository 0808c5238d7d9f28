package functions

/** A test of one value; Rx operators (filter, takeWhile, ...) take it. */
interface Condition<T> : io.reactivex.functions.Predicate<T>
