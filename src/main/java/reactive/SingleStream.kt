package reactive

/** The Rx single-value stream under the name its users give it. */
typealias SingleStream<T> = io.reactivex.Single<T>
