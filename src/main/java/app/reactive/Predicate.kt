package app.reactive

/** The Rx test of values under the name its users give it. */
typealias Predicate<T> = io.reactivex.functions.Predicate<T>
