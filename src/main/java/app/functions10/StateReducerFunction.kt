package app.functions10

/** A function that the dispatching adapters call through invoke. */
interface StateReducerFunction : (Any?, Any?) -> Any?
