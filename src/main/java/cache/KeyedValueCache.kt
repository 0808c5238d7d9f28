package cache

import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * One shared stream of values [V] per key [K]: [fetcher] makes a key's stream on its first use, and
 * every reader of the key shares it and first gets the latest value. [W] is the kept form of a
 * value as the users name it (the value wrapped in an Optional). [fetcher] is any function of the
 * key whose result is the key's Flowable<V> (or a Single or Maybe of it).
 */
class KeyedValueCache<K, W, V>(private val fetcher: (K) -> Any?) {
    private val streams = ConcurrentHashMap<K, Flowable<V>>()

    /** The shared stream of [key]. */
    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): Flowable<V> =
        streams.getOrPut(key) {
            // A fetcher answering with a Single or a Maybe gives a stream of at most one value.
            when (val result = fetcher(key)) {
                is io.reactivex.Single<*> -> result.toFlowable() as Flowable<V>
                is io.reactivex.Maybe<*> -> result.toFlowable() as Flowable<V>
                else -> result as Flowable<V>
            }.replay(1).refCount()
        }

    /** The same as [get]. */
    fun stream(key: K): Flowable<V> = get(key)
}
