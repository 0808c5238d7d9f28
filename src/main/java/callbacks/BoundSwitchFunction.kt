package callbacks

/** A function that the dispatching adapters call through invoke. */
interface BoundSwitchFunction : (Any?) -> Any?
