package reactive

/** The Rx single-result type under the name its users give it. */
typealias Single<T> = io.reactivex.Single<T>
