package callbacks

/** A function that the dispatching adapters call through invoke. */
interface ShowCallback : (Any?) -> Any?
