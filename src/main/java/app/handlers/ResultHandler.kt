package app.handlers

/** A function that the dispatching adapters call through invoke. */
interface ResultHandler : (Any?) -> Any?
