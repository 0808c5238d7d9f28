package streams

import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * Streams shared by key: the first stream given for a key is kept and shared by every later
 * reader of that key, each first getting its latest value.
 */
class StreamCache {
    private val streams = ConcurrentHashMap<String, Flowable<*>>()

    object Factory {
        /** The shared stream of [key] in [cache], made from [stream] on the key's first use. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> share(cache: StreamCache, key: String, stream: Flowable<T>): Flowable<T> =
            cache.streams.getOrPut(key) { stream.replay(1).refCount() } as Flowable<T>
    }
}
