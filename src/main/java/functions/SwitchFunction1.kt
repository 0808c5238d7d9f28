package functions

/** A function that the dispatching adapters call through invoke. */
interface SwitchFunction1 : (Any?) -> Any?
