package singletons

/**
 * Keeps the last value made for a key: [get] hands back the kept value while [matches] says it
 * belongs to the key asked for, and otherwise makes a new one with [factory] and keeps that.
 */
class KeyedSingletonCache<V, K>(
    private val factory: (K) -> Any?,
    private val matches: (K, V) -> Any?,
) {
    private var current: V? = null

    /** The value for [key], made on the first lookup and shared by the lookups that follow. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun get(key: K): V {
        val kept = current
        if (kept != null && matches(key, kept) == true) {
            return kept
        }
        val made = factory(key) as V
        current = made
        return made
    }
}
