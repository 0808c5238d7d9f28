package app.deposit

/** A function that the dispatching adapters call through invoke. */
interface FunctionHolder : (Any?) -> Any?
