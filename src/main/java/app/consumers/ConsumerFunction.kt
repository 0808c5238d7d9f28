package app.consumers

/** A function that the dispatching adapters call through invoke. */
interface ConsumerFunction : (Any?) -> Any?
