package app.lists

/** A function that the dispatching adapters call through invoke. */
interface ListResultMapper : (Any?) -> Any?
