package app.reactive

/** Takes the events of a stream, one by one ([onNext]). */
interface EventProcessor<in T> {
    fun onNext(value: T)
}
