package app.callbacks5

/** A function that the dispatching adapters call through invoke. */
interface ItemMapper : (Any?) -> Any?
