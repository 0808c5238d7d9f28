package app.instrumentops

/** A function that the dispatching adapters call through invoke. */
interface CompletableAction : (Any?) -> Any?
