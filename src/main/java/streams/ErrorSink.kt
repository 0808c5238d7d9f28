package streams

/** Where a stream of [T] reports the error that ends it. */
interface ErrorSink<T> {
    fun onError(e: Throwable)
}
