package stream

/** A function that the dispatching adapters call through invoke. */
interface Selector : (Any?) -> Any?
