package navigation

/** A function that the dispatching adapters call through invoke. */
interface SwitchFunction : (Any?) -> Any?
