package suppliers

/** A function that the dispatching adapters call through invoke. */
interface ValueSupplier : () -> Any?
