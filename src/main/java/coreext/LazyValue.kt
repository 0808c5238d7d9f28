package coreext

/**
 * A value made by [factory] on first use and kept; the factory's result is taken as the type the
 * property is declared with.
 */
@Suppress("UNCHECKED_CAST")
fun <T> lazyValue(factory: () -> Any?): Lazy<T> = lazy { factory() as T }
