package app.functions4

/** A function that the dispatching adapters call through invoke. */
interface ActionCallback : (Any?) -> Any?
