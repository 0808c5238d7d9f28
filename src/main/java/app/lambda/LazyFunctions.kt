package app.lambda

/** A value made by [initializer] on its first read, on the thread that reads it (not synchronized). */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
