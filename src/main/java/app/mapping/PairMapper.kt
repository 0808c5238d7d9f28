package app.mapping

/** A function that the dispatching adapters call through invoke. */
interface PairMapper : (Any?) -> Any?
