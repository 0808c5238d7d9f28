package caching

import java.util.concurrent.atomic.AtomicLong

/**
 * The generations of the cached results: [next] starts a new one, and a result kept in an earlier
 * generation is no longer given ([CacheStore]).
 */
object CacheEvents {
    private val generation = AtomicLong()

    /** The generation now. */
    fun current(): Long = generation.get()

    /** Starts a new generation, so that every result kept so far is asked for again; gives its number. */
    fun next(): Long = generation.incrementAndGet()
}
