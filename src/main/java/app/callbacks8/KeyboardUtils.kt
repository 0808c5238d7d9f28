package app.callbacks8

/** A function that the dispatching adapters call through invoke. */
interface KeyboardUtils : (Any?) -> Any?
