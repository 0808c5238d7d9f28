package streams

/** Takes the items of a stream, one by one ([onNext]). */
interface StreamProcessor<in T> {
    fun onNext(value: T)
}
