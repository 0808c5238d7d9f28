package app.rx.functions

/** The Rx predicate under the name these callers import. */
typealias Predicate<T> = io.reactivex.functions.Predicate<T>
