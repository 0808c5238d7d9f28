package app.streams

/** RxJava's Flowable under the name these callers import. */
typealias Stream<T> = io.reactivex.Flowable<T>
