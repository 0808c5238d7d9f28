package cache

/**
 * A small in-memory cache that keeps at most [maxSize] entries; once full, the entry used least
 * recently gives way to a new one.
 */
class Cache(val maxSize: Int) : LinkedHashMap<Any?, Any?>(maxSize, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
}
