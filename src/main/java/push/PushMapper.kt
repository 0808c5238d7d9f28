package push

/** A function that the dispatching adapters call through invoke. */
interface PushMapper : (Any?) -> Any?
