package streams

/** Takes the items of a stream, one by one ([onNext]): an Rx emitter (the signal feed's hands it its updates). */
typealias StreamProcessor<T> = io.reactivex.Emitter<T>
