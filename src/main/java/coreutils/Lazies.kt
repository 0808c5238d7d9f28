package coreutils

/** Lazy values for the main thread (views, fragments), made without locking. */
object Lazies {
    /** A lazy of the type the caller expects; [initializer] must make a value of that type. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(initializer: () -> Any?): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { initializer() as T }
}
