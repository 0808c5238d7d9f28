package app.lambdas2

/** A function that the dispatching adapters call through invoke. */
interface EntryMapper : (Any?) -> Any?
