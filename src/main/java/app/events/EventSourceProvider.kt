package app.events

/** A function that the dispatching adapters call through invoke. */
interface EventSourceProvider : (Any?) -> Any?
