package errors

/**
 * The details that the server gives with an error answer: a [description] of what went wrong and,
 * when given, the error's [code].
 */
class ErrorDetails @JvmOverloads constructor(val description: String?, val code: Int? = null)
