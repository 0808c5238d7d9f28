package app.quavenor.functions

/** A function that the dispatching adapters call through invoke. */
interface IndexedFunction1 : (Any?) -> Any?
