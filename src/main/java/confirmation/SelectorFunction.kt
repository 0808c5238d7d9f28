package confirmation

/** A function that the dispatching adapters call through invoke. */
interface SelectorFunction : (Any?) -> Any?
