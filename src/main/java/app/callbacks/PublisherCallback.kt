package app.callbacks

/** A function that the dispatching adapters call through invoke. */
interface PublisherCallback : (Any?) -> Any?
