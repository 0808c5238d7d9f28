package app.withdraw

/** A function that the dispatching adapters call through invoke. */
interface WithdrawCallbacks : (Any?) -> Any?
