package app.positions

/** A function that the dispatching adapters call through invoke. */
interface PositionListProvider : (Any?) -> Any?
