package app.errors

/** Logs a stream's error: the error handler under the name the trade callbacks use. */
typealias ErrorConsumer = errors.ErrorHandler
