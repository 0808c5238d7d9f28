package app.streams

/** A function that the dispatching adapters call through invoke. */
interface StreamCallbacks : (Any?) -> Any?
