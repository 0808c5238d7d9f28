package app.mappers

/** A function that the dispatching adapters call through invoke. */
interface ValueMapper : (Any?) -> Any?
