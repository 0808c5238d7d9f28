package app.sources

/** A function that the dispatching adapters call through invoke. */
interface SourceFunction : (Any?) -> Any?
