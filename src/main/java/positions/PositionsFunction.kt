package positions

/** A function that the dispatching adapters call through invoke. */
interface PositionsFunction : (Any?) -> Any?
