package reactive

/** The Rx single-value type under the name its users give it. */
typealias SingleTask<T> = io.reactivex.Single<T>
