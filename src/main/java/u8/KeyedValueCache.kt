package u8

/** The cache of one stream per key, under the name the quantity tools use. */
typealias KeyedValueCache<K, W, V> = cache.KeyedValueCache<K, W, V>
