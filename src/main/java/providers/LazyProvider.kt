package providers

/**
 * Asks [source] once, on the first [get], and then hands out that same object. [value] holds it
 * once it is made (null before).
 */
class LazyProvider<T>(private var source: javax.inject.Provider<T>?) : Provider<T> {
    @JvmField
    @Volatile
    var value: Any? = null

    @Volatile
    private var made = false

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        if (!made) {
            synchronized(this) {
                if (!made) {
                    value = checkNotNull(source).get()
                    made = true
                    source = null
                }
            }
        }
        return value as T
    }

    companion object {
        /** [provider] made lazy; one that is already lazy is returned as it is. */
        @JvmStatic
        fun <T> provider(provider: javax.inject.Provider<T>): LazyProvider<T> =
            provider as? LazyProvider<T> ?: LazyProvider(provider)

        /** The same as [provider]. */
        @JvmStatic
        fun <T> of(provider: javax.inject.Provider<T>): LazyProvider<T> = provider(provider)
    }
}
