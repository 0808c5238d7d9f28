package errors

/** Hands each value to the function it wraps: consumers.ErrorConsumer under this package's name. */
typealias ErrorConsumer = consumers.ErrorConsumer
