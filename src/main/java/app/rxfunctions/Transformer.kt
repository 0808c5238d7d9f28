package app.rxfunctions

/** A mapping of values of [T] to [R] in a reactive stream. */
typealias Transformer<T, R> = io.reactivex.functions.Function<T, R>
