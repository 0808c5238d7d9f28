package errors

/** The consumer that hands each error to a function ([consumers.ErrorConsumer]), under the name these callers import. */
typealias SingleErrorConsumer = consumers.ErrorConsumer
