package app.amounts

/** A function that the dispatching adapters call through invoke. */
interface AmountFunction : (Any?) -> Any?
