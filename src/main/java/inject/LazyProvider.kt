package inject

import dagger.internal.Factory

/** Makes the component's cached providers: each makes or hands out its value once, on first use. */
object LazyProvider {

    /** A provider that asks [provider] once, on the first [Factory.get], and keeps what it gave. */
    @JvmStatic
    fun <T> provider(provider: javax.inject.Provider<T>): Factory<T> = object : Factory<T> {
        @Volatile
        private var value: Any? = UNSET

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            var result = value
            if (result === UNSET) {
                synchronized(this) {
                    result = value
                    if (result === UNSET) {
                        result = provider.get()
                        value = result
                    }
                }
            }
            return result as T
        }
    }

    /** A provider that always hands out [instance]. */
    @JvmStatic
    fun <T : Any> provider(instance: T): Factory<T> = Factory { instance }

    private val UNSET = Any()
}
