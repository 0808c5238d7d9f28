package app.functions2

/** A function that the dispatching adapters call through invoke. */
interface ViewAction1 : (Any?) -> Any?
