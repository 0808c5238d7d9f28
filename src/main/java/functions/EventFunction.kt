package functions

/** A function that the dispatching adapters call through invoke. */
interface EventFunction : (Any?) -> Any?
