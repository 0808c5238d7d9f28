package actiondispatch

/** A function that the dispatching adapters call through invoke. */
interface ActionDispatcher : (Any?) -> Any?
