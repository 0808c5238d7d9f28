package receivers

/** A function that the dispatching adapters call through invoke. */
interface ValueReceiver : (Any?) -> Any?
