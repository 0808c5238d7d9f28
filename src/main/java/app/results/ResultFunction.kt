package app.results

/** A function that the dispatching adapters call through invoke. */
interface ResultFunction : (Any?) -> Any?
