package dispatch

/** A function that the dispatching adapters call through invoke. */
interface DispatchFunction : (Any?) -> Any?
