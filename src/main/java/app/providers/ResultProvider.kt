package app.providers

/** A function that the dispatching adapters call through invoke. */
interface ResultProvider : (Any?) -> Any?
