package caching

import java.util.concurrent.ConcurrentHashMap

/**
 * The results of cached requests, by their tag, with when and in which generation of [CacheEvents]
 * each was kept.
 */
object CacheStore {

    private class Entry(val value: Any, val storedAt: Long, val generation: Long)

    private val entries = ConcurrentHashMap<String, Entry>()

    /** The result kept under [tag] while it is younger than [lifetime] ms and of the current generation; else null. */
    fun get(tag: String, lifetime: Long): Any? {
        val entry = entries[tag] ?: return null
        val fresh = entry.generation == CacheEvents.current() &&
            System.currentTimeMillis() - entry.storedAt < lifetime
        return if (fresh) entry.value else null
    }

    /** Keeps [value] under [tag], in place of what was kept there. */
    fun put(tag: String, value: Any) {
        entries[tag] = Entry(value, System.currentTimeMillis(), CacheEvents.current())
    }
}
