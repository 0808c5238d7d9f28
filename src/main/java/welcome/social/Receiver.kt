package welcome.social

/** A function that the dispatching adapters call through invoke. */
interface Receiver : (Any?) -> Any?
