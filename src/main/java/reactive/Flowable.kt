package reactive

/** The Rx stream type under the name its users give it. */
typealias Flowable<T> = io.reactivex.Flowable<T>
