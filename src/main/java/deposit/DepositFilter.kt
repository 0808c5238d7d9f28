package deposit

/** A function that the dispatching adapters call through invoke. */
interface DepositFilter : (Any?) -> Any?
