package errors

/**
 * A failure as the screen shows it: the server's error [code] and [description] when the server
 * answered one, and the [message] of the failure.
 */
class GenericError(val code: Int?, val description: String?, val message: String?)
