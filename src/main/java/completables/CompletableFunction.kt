package completables

/** A function that the dispatching adapters call through invoke. */
interface CompletableFunction : (Any?) -> Any?
