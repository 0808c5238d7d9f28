package app.rx

/** A test of one value; Rx operators (filter, takeWhile, ...) take it. */
interface Predicate : io.reactivex.functions.Predicate<Any>
