package app.reactive

/** The Rx stream type under the name its users give it. */
typealias RxFlowable<T> = io.reactivex.Flowable<T>
