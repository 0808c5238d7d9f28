package flows

/** A function that the dispatching adapters call through invoke. */
interface FlowFunction : (Any?) -> Any?
