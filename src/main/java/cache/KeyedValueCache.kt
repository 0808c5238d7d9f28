package cache

import io.reactivex.Flowable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableMap
import java.util.concurrent.ConcurrentHashMap

/**
 * One shared stream of values [V] per key [K]: [fetcher] makes a key's stream on its first use, and
 * every reader of the key shares it and first gets the latest value. [W] is the kept form of a
 * value as the users name it (the value wrapped in an Optional). [fetcher] is any function of the
 * key whose result is the key's Flowable<V> (or a Single, Maybe or live stream supplier of it).
 */
class KeyedValueCache<K, W, V>(private val fetcher: (K) -> Any?) {

    /** One key's shared stream. */
    class Supplier<V>(private val flowable: Flowable<V>) {
        fun stream(): Flowable<V> = flowable
    }

    /** The suppliers made so far, by key; [get] adds one on a key's first use. */
    val suppliers: MutableMap<K, Supplier<V>> = ConcurrentHashMap()

    /** Makes the supplier of a key: [fetcher]'s stream of it, shared and replaying its latest value. */
    @Suppress("UNCHECKED_CAST")
    val factory: (K) -> Supplier<V> = { key ->
        // A fetcher answering with a Single or a Maybe gives a stream of at most one value.
        val stream = when (val result = fetcher(key)) {
            is io.reactivex.Single<*> -> result.toFlowable() as Flowable<V>
            is io.reactivex.Maybe<*> -> result.toFlowable() as Flowable<V>
            is com.quavenor.core.rx.livestream.RxLiveStreamSupplier<*> -> result.observe() as Flowable<V>
            else -> result as Flowable<V>
        }
        Supplier(stream.replay(1).refCount())
    }

    /** The shared stream of [key]. */
    operator fun get(key: K): Flowable<V> =
        (suppliers[key] ?: synchronized(this) { suppliers.getOrPut(key) { factory(key) } }).stream()

    /** The same as [get]. */
    fun stream(key: K): Flowable<V> = get(key)
}
