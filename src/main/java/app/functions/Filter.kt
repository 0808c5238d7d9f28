package app.functions

/** Keeps the values it returns true for; Rx operators (filter, takeWhile, ...) take it as their predicate. */
interface Filter<T> : io.reactivex.functions.Predicate<T>
