package app.results

/** An [OptionalResult] of a failure; [value] is what the failure carries (a message to show, say). */
class ErrorState<out T>(val value: T) : OptionalResult<T>()
