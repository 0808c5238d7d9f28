package app.eventsources

/** A function that the dispatching adapters call through invoke. */
interface EventSourceFactory : (Any?) -> Any?
