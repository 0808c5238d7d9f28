package app.results

/**
 * A result that may hold a value: a [PresentResult] with one, or an [ErrorState] with the value of
 * the error.
 */
abstract class OptionalResult<out T>
