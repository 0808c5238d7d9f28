package fallback

/** Gives what a stream goes on with when it fails: the fallback for the [error] it failed with. */
interface FallbackProvider {
    fun fallbackFor(error: Throwable): Any?
}
