package events

/** A function that the dispatching adapters call through invoke. */
interface EventAction : (Any?) -> Any?
