package app.lambda

import app.deferred.LazyValue

/** Makes [LazyValue]s. */
object LazyUtils {
    /** A value made by [initializer] on its first read and kept after; the first read is synchronized. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): LazyValue<T> = SynchronizedLazyValue(kotlin.lazy(initializer))

    private class SynchronizedLazyValue<T>(delegate: Lazy<T>) : LazyValue<T>, Lazy<T> by delegate
}
