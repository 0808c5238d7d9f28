package bound

/** A function that the dispatching adapters call through invoke. */
interface MultiActionFunction : (Any?) -> Any?
