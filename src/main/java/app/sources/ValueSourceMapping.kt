package app.sources

/** A function that the dispatching adapters call through invoke. */
interface ValueSourceMapping : (Any?) -> Any?
