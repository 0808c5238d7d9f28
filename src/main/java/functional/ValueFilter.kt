package functional

/** The Rx test of values under the name its users give it. */
typealias ValueFilter<T> = io.reactivex.functions.Predicate<T>
