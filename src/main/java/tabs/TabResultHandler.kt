package tabs

/** A function that the dispatching adapters call through invoke. */
interface TabResultHandler : (Any?) -> Any?
