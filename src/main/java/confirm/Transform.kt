package confirm

/** A one-argument transform that the dispatching adapters call through invoke. */
interface Transform : (Any?) -> Any?
