package app.requests

/** A function that the dispatching adapters call through invoke. */
interface RequestCallbacks : (Any?) -> Any?
