package app.rxfunctions

/** A test of values of [T] in a reactive stream. */
typealias Predicate<T> = io.reactivex.functions.Predicate<T>
