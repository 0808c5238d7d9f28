package app.supply

/** A function that the dispatching adapters call through invoke. */
interface Supplier2 : (Any?) -> Any?
