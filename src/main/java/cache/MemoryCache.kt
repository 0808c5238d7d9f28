package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * App-wide in-memory cache of loaded data, by key; emptied on logout.
 */
class MemoryCache private constructor() {
    @JvmField
    val entries: MutableMap<String, Any> = ConcurrentHashMap()

    companion object {
        private val instance = MemoryCache()

        @JvmStatic
        fun getInstance(): MemoryCache = instance
    }
}
