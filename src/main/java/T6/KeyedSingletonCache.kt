package T6

/** The cache of the last value made for a key, under the name the quantity tools use. */
typealias KeyedSingletonCache<V, K> = singletons.KeyedSingletonCache<V, K>
