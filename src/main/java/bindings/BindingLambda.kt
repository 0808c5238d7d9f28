package bindings

/** A function that the dispatching adapters call through invoke. */
interface BindingLambda : (Any?) -> Any?
