package actions

/** A function that the dispatching adapters call through invoke. */
interface ActionHandler : (Any?) -> Any?
