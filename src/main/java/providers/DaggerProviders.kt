package providers

/** Helpers for the providers that the components wire by hand. */
object DaggerProviders {
    /** A provider that asks [source] once, on the first [javax.inject.Provider.get], and then hands out that object. */
    fun <T> cached(source: javax.inject.Provider<T>): javax.inject.Provider<T> = Cached(source)

    private class Cached<T>(source: javax.inject.Provider<T>) : javax.inject.Provider<T> {
        private var source: javax.inject.Provider<T>? = source
        private var value: Any? = UNSET

        @Suppress("UNCHECKED_CAST")
        override fun get(): T = synchronized(this) {
            if (value === UNSET) {
                value = source!!.get()
                source = null
            }
            value as T
        }
    }

    private val UNSET = Any()
}
