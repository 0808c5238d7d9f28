package app.results

/** An [OptionalResult] that holds [value]. */
class PresentResult<out T>(val value: T) : OptionalResult<T>()
