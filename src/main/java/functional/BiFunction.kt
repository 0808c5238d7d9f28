package functional

/** The Rx function of two values under the name its users give it. */
typealias BiFunction<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
