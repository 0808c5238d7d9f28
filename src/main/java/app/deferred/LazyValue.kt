package app.deferred

/** A value that is computed on its first read and then kept. */
interface LazyValue<out T> : Lazy<T>
