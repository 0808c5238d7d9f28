package functional

/** The Rx mapping function under the name its users give it. */
typealias ValueMapper<T, R> = io.reactivex.functions.Function<T, R>
