package app.flowables

/** RxJava's Flowable under the name these callers import. */
typealias Flowable<T> = io.reactivex.Flowable<T>
