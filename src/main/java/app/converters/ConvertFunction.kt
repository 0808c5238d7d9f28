package app.converters

/** A function that the dispatching adapters call through invoke. */
interface ConvertFunction : (Any?) -> Any?
