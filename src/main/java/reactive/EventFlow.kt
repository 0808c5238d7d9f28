package reactive

/** The Rx stream type under the name its users give it. */
typealias EventFlow<T> = io.reactivex.Flowable<T>
