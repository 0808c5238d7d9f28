package app.functional

/** A typed test that Rx operators (filter, takeWhile, ...) can take directly. */
interface Filter<T> : io.reactivex.functions.Predicate<T>
