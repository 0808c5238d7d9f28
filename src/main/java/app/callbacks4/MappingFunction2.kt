package app.callbacks4

/** A function that the dispatching adapters call through invoke. */
interface MappingFunction2 : (Any?) -> Any?
