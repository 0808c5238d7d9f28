package app.parsing

/** A function that the dispatching adapters call through invoke. */
interface ResponseParser : (Any?) -> Any?
