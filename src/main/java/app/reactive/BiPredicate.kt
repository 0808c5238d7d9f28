package app.reactive

/** The Rx test of two values under the name its users give it. */
typealias BiPredicate<T1, T2> = io.reactivex.functions.BiPredicate<T1, T2>
