package mappers

/** A function that the dispatching adapters call through invoke. */
interface StateMapper : (Any?) -> Any?
