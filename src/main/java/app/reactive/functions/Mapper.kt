package app.reactive.functions

/** The Rx mapping function type under the name its users give it. */
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>
