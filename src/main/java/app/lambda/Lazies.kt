package app.lambda

/** Lazy values for the main thread (views, fragments), made without locking. */
object Lazies {
    /** A value made by [initializer] on its first read, on the thread that reads it (not synchronized). */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
}
