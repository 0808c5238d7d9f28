package app.reactive

/** Takes the events of a stream, one by one ([onNext]): an Rx emitter (the signal feed's hands it each new signal). */
typealias EventProcessor<T> = io.reactivex.Emitter<T>
