package app.dispatch

/** A function that the dispatching adapters call through invoke. */
interface CaseFunction : (Any?) -> Any?
