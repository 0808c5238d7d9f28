package observers

/** A function that the dispatching adapters call through invoke. */
interface ValueObserver : (Any?) -> Any?
