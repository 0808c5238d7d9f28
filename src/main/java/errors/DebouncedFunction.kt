package errors

/**
 * A failed request whose [message] is already worded for the user, so a screen shows it as it
 * is instead of its general error text.
 */
class DebouncedFunction(message: String?) : Exception(message)
