package app.callbacks4

/** A function that the dispatching adapters call through invoke. */
interface TargetHandler : (Any?) -> Any?
