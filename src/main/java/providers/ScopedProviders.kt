package providers

import inject.ValueProvider

/** Scoping of the app component's sources. */
object ScopedProviders {
    /**
     * A source that asks [provider] (any of the app's providers) once, on the first [InstanceProvider.get], and then hands out
     * that same instance for the component's life. A source that is already cached is returned as
     * it is.
     */
    @JvmStatic
    fun <T> cached(provider: javax.inject.Provider<T>): InstanceProvider<T> =
        provider as? CachedProvider<T> ?: CachedProvider(provider)

    private class CachedProvider<T>(private var source: javax.inject.Provider<T>?) : InstanceProvider<T>, ValueProvider<T> {
        @Volatile
        private var value: Any? = UNSET

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            var result = value
            if (result === UNSET) {
                synchronized(this) {
                    result = value
                    if (result === UNSET) {
                        result = checkNotNull(source).get()
                        value = result
                        source = null
                    }
                }
            }
            return result as T
        }
    }

    private val UNSET = Any()
}
