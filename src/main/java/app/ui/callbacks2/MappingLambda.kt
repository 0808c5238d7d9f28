package app.ui.callbacks2

/** A function that the dispatching adapters call through invoke. */
interface MappingLambda : (Any?) -> Any?
