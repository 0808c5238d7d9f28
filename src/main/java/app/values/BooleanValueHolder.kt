package app.values

/** A function that the dispatching adapters call through invoke. */
interface BooleanValueHolder : (Any?) -> Any?
