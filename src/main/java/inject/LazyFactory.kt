package inject

import lazy.Lazy

/** Wraps the component's providers as [Lazy] values, so a dependency is made only when first used. */
object LazyFactory {

    /** A [Lazy] that asks [provider] once, on the first get, and keeps what it gave. */
    @JvmStatic
    fun <T> lazy(provider: javax.inject.Provider<T>): Lazy<T> = object : Lazy<T> {
        private val value by kotlin.lazy { provider.get() }

        override fun get(): T = value
    }
}
