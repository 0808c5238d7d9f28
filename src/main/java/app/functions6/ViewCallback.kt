package app.functions6

/** A function that the dispatching adapters call through invoke. */
interface ViewCallback : (Any?) -> Any?
