package rx

/** RxJava's emitter of a Single under the name these callers import. */
typealias Emitter<T> = io.reactivex.SingleEmitter<T>
