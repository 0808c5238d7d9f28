package streams

/** A test of one value; Rx operators (filter, takeWhile, ...) take it. */
interface Condition : io.reactivex.functions.Predicate<Any>
