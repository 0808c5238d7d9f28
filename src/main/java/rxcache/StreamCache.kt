package rxcache

import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * One shared stream of values [V] per key [K]: [loader] makes a key's stream on its first use, and
 * every reader of the key shares it and first gets the latest value. [W] is the kept form of a value
 * as the users name it (the value wrapped in an Optional).
 */
class StreamCache<K, W, V>(private val loader: (K) -> Flowable<V>) {
    private val streams = ConcurrentHashMap<K, Flowable<V>>()

    /** The shared stream of [key]. */
    operator fun get(key: K): Flowable<V> =
        streams.getOrPut(key) { loader(key).replay(1).refCount() }
}
