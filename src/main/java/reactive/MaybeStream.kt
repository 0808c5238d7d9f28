package reactive

/** The Rx stream type under the name its users give it. */
typealias MaybeStream<T> = io.reactivex.Maybe<T>
