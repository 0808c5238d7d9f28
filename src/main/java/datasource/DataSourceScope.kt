package datasource

import java.util.concurrent.ConcurrentHashMap

/** Where the app's cached sources live: one source per name, kept until [clear] (for example on sign-out). */
object DataSourceScope {
    private val sources = ConcurrentHashMap<String, CachedSource<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrPut(name: String, create: () -> CachedSource<T>): CachedSource<T> =
        sources.getOrPut(name, create) as CachedSource<T>

    fun clear() = sources.clear()
}
