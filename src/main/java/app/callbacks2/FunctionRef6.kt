package app.callbacks2

/** A function that the dispatching adapters call through invoke. */
interface FunctionRef6 : (Any?) -> Any?
