package app.adapters

/** A function that the dispatching adapters call through invoke. */
interface CallbackAdapter : (Any?) -> Any?
