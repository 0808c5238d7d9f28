package forex

/** A function that the dispatching adapters call through invoke. */
interface ForexCallback : (Any?) -> Any?
