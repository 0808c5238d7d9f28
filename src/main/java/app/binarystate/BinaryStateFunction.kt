package app.binarystate

/** A function that the dispatching adapters call through invoke. */
interface BinaryStateFunction : (Any?) -> Any?
