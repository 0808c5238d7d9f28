package viewmodel

/** A function that the dispatching adapters call through invoke. */
interface DealMapper : (Any?) -> Any?
