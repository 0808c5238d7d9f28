package reactive

/** The Rx stream type under the name its users give it. */
typealias FlowStream<T> = io.reactivex.Flowable<T>
