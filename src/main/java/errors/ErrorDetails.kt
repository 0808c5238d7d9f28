package errors

/** The details that the server gives with an error answer: a [description] of what went wrong. */
class ErrorDetails(val description: String?)
