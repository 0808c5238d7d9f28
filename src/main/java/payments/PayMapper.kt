package payments

/** A function that the dispatching adapters call through invoke. */
interface PayMapper : (Any?) -> Any?
